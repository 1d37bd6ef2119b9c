/*
 * Builds and holds a graph of b02 providers, then uses it to assemble ad loaders and a k10<s00>
 * renderer. The constructor creates each provider from its arguments, from parent's lettered
 * fields and from providers assigned earlier, so the order of its steps is fixed. Along the way it
 * groups providers into sets with yz1 builders and into keyed maps with wz1 builders.
 * buildRenderer does not read most of these providers. It rebuilds many of the same objects by
 * hand from their .get() values, including the 31 signal sources in the constructor's order, and
 * hands twelve parts to j_2.b2. The small helpers at the end work out one value from
 * contextProvider, componentHolder or the bundle providers each time they are called.
 */
package app.ads.render;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import d.c.b.b.b.i.j_2;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Subclass of tc0 that overrides createAdLoader and buildRenderer. The final fields keep
 * constructor arguments that buildRenderer reads directly. The b02 fields are the providers the
 * constructor wires.
 */
public final class AdComponent extends tc0 {
    /**
     * Source of most shared inputs. Its fields are passed as providers in the constructor, and
     * buildRenderer calls get() on its f, O, L, N, E, J, j, v and n fields and hands c, b and p to
     * helpers.
     */
    public final uu parent;
    public final q10 config;
    public final pc0 componentHolder;
    /**
     * Besides being wrapped by w30, q30, r30, t30, u30 and v30 in the constructor, buildRenderer
     * calls w30.a(settings) many times and reads settings.c and settings.d directly.
     */
    public final p30 settings;
    public final ka1 deviceInfo;
    public final hc1 hostProvider;
    public final jd1 executors;
    public final o91 networkInfo;
    public final hn0 module;
    /**
     * Each b02 field below is assigned in the constructor. A provider created before the field it
     * depends on would capture null, because Java passes the field's current value.
     */
    public b02<String> applicationKeyProvider;
    public b02<hd1> contextProvider;
    public b02<ak> appConfigProvider;
    public b02<lc1> settingsProvider;
    public b02<qj> requestProvider;
    public b02<x10> renderConfigProvider;
    public b02<Context> contextSupplier;
    public b02<String> userAgentProvider;
    public b02<String> stringProvider;
    public b02<dd2> sessionProvider;
    public b02<ka1> deviceInfoHolder;
    public b02<ml0> adSignalsProvider;
    public b02<ca0<u60>> listenerProvider;
    public b02<ek> hostInfoProvider;
    public b02<w20> signalsProvider;
    public b02<ca0<u60>> adRequestListProvider;
    public b02<rm0> runtimeProvider;
    public b02<jm0> jsonProvider;
    public b02<ca0<u60>> loaderSetProvider;
    public b02<rn0> adStorageProvider;
    /**
     * Raw b02, so get() on it returns Object. interceptors, fgSetWrapperProvider,
     * keywordInfoProvider and rendererFactoryProvider are raw in the same way.
     */
    public b02 mediaProvider;
    public b02<ca0<u60>> contextBundleProvider;
    public b02<Context> applicationContextProvider;
    public b02<sq0> adPoolProvider;
    public b02<zr0> sinkProvider;
    public b02<fm0> signalsRendererProvider;
    public b02<fm0> fmRendererProvider;
    public b02<Map<ag1, fm0>> rendererMap;
    public b02<dm0> rendererRegistryProvider;
    public b02<Set<ca0<fg1>>> fgSetProvider;
    public b02 interceptors;
    public b02<xm0> remoteConfigProvider;
    public b02<ca0<fg1>> fgProvider;
    public b02<Set<ca0<fg1>>> fgAdSetProvider;
    public b02<as0> sinkFactoryProvider;
    public b02<ca0<fg1>> fgSinkProvider;
    public b02<Set<ca0<fg1>>> fgCombinedSetProvider;
    public b02 fgSetWrapperProvider;
    public b02<zf1> zfProvider;
    public b02<pw> qwProvider;
    public b02<nv0> pvProvider;
    public b02<lv0> lvProvider;
    public b02<dd1> ddProvider;
    public b02<ca0<i40>> i40Provider;
    public b02<ca0<i40>> i40ProviderA;
    public b02<ca0<i40>> i40ProviderB;
    public b02<Set<ca0<i40>>> i40SetProvider;
    public b02<Set<ca0<i40>>> i40SetProviderB;
    public b02<ApplicationInfo> appInfoProvider;
    public b02<PackageInfo> packageInfoProvider;
    public b02<jl1<String>> packageNamesProvider;
    public b02<w31> adInfoProvider;
    public b02<String> settingsStringProvider;
    public b02<w11> signalInfoProvider;
    public b02<z01> sessionInfoProvider;
    public b02<u01> stateProvider;
    public b02<le0> componentRegistryProvider;
    public b02<Set<String>> keywordSetProvider;
    public b02<Set<String>> stringSetProvider;
    public b02<f41> infoProvider;
    public b02<j11> sessionTokenProvider;
    public b02<f31> contextSetupProvider;
    public b02 keywordInfoProvider;
    public b02<Bundle> bundleProvider;
    public b02<o41> extrasProvider;
    public b02<z21> permissionProvider;
    public b02<j41> networkStateProvider;
    public b02<u41> signalCacheProvider;
    public b02<n51> appStateProvider;
    public b02<n11> timeProvider;
    public b02<f21> metadataProvider;
    public b02<jl1<String>> adUnitIdsProvider;
    public b02<w01> appIdProvider;
    public b02<h51> deviceSignalProvider;
    public b02<h61> mediaStoreProvider;
    public b02<o31> adSizeProvider;
    public b02<d51> viewabilityProvider;
    public b02<k31> clickProvider;
    public b02<s31> impressionProvider;
    public b02<s11> rtbProvider;
    public b02<w21> bidProvider;
    public b02<wx0> httpClientProvider;
    public b02<y41> sdkVersionProvider;
    public b02<z11> localeInfoProvider;
    public b02<o51> mraidProvider;
    public b02<o91> networkInfoProvider;
    public b02<l21> screenInfoProvider;
    public b02<s41> userIdProvider;
    /**
     * Ordered set of the 31 single providers added in the constructor. buildRenderer builds the
     * matching objects in the same order.
     */
    public b02<Set<x51<? extends u51<Bundle>>>> signalSourcesProvider;
    public b02<w51<Bundle>> bundleHolderProvider;
    public b02<h30> adRequestInfoProvider;
    public b02<rr0> gmsProvider;
    public b02<tr0> adRequestSignalProvider;
    public b02<cs0> flowProvider;
    public b02<xr0> keyProvider;
    public b02<ca0<i40>> i40ProviderC;
    public b02<Set<ca0<i40>>> i40SetProviderA;
    public b02<g40> g40Provider;
    public b02<gc1> gc1Provider;
    public b02<mg1> mg1Provider;
    public b02<pc0> componentHolderProvider;
    public b02<p30.a> settingsFactoryProvider;
    public b02<q80> clockProvider;
    public b02<dv0> rendererProvider;
    public b02<Map<String, ms0<s00>>> rendererProviders;
    public b02<tc0> tcProvider;
    public b02<vu0> vuProvider;
    public b02<uw0<ud0, sc1, wt0>> thirdPartyRendererProvider;
    public b02<qw0> ruleSetProvider;
    public b02<xu0> xuProvider;
    public b02<uw0<ud0, oc, wt0>> rtbRendererProvider;
    public b02<Map<String, ms0<ud0>>> rtbRenderers;
    public b02<xl> xlProvider;
    public b02<qg0> qgProvider;
    public b02<o0> o0Provider;
    public b02<m60> m60Provider;
    public b02<tj0> tj0Provider;
    public b02<mh0> mh0Provider;
    public b02<vg0> vg0Provider;
    public b02<fh0> fh0Provider;
    public b02<rg0> rg0Provider;
    public b02<qu0> qu0Provider;
    public b02<Map<String, nu0<ud0>>> firstPartyRenderers;
    public b02<r00<ry>> r00Provider;
    /**
     * Raw field holding the qc0 factory. buildRenderer casts its get() result to r00, which throws
     * ClassCastException if the value is anything else.
     */
    public b02 rendererFactoryProvider;
    public b02<ca0<m80>> m80Provider;
    public b02<Set<ca0<m80>>> m80SetProvider;
    public b02<e80> e80Provider;
    public b02<rp0> rp0Provider;
    public b02<go0> go0Provider;
    public b02<kp0> kp0Provider;
    public b02<Set<ca0<z40>>> z40SetProvider;
    public b02<Set<ca0<z40>>> z40SetProviderB;
    public b02<ca0<d40>> d40Provider;
    public b02<Set<ca0<d40>>> d40SetProvider;
    public b02<Set<ca0<d40>>> d40SetProviderB;
    public b02<ca0<cf2>> cf2Provider;
    public b02<ca0<cf2>> cf2ProviderB;
    public b02<Set<ca0<cf2>>> cf2SetProvider;
    public b02<Set<ca0<cf2>>> cf2SetProviderB;
    public b02<ca0<w40>> w40Provider;
    public b02<ca0<w40>> w40ProviderB;
    public b02<Set<ca0<w40>>> w40SetProvider;
    public b02<Set<ca0<w40>>> w40SetProviderB;
    public b02<Set<ca0<i60>>> i60SetProvider;
    public b02<Set<ca0<ha0>>> ha0SetProvider;
    public b02<ca0<t50>> t50Provider;
    public b02<ca0<t50>> t50ProviderB;
    public b02<ca0<t50>> t50ProviderC;
    public b02<Set<ca0<t50>>> t50SetProvider;
    public b02<Set<ca0<t50>>> t50SetProviderB;
    public b02<Set<ca0<t50>>> t50SetProviderC;
    public b02<ca0<t50>> t50ProviderD;
    public b02<Set<ca0<d.c.b.b.a.s.a>>> sAdSetProvider;
    public b02<Set<ca0<d.c.b.b.a.s.a>>> sAdSetProviderB;
    public b02<Set<ca0<d.c.b.b.a.s.a>>> sAdSetProviderC;
    public b02<z70> z70Provider;
    public b02<Set<ca0<d.c.b.b.a.x.a.o_2>>> xaSetProvider;
    public b02<Set<ca0<d.c.b.b.a.q.a>>> qaSetProvider;
    public b02<Set<ca0<s40>>> s40SetProvider;
    public b02<aa1> aa1Provider;
    public b02<Set<ca0<sa2>>> sa2SetProvider;
    public b02<Set<ca0<d.c.b.b.a.b0.a>>> b0SetProvider;
    public b02<Set<ca0<d.c.b.b.a.b0.a>>> b0SetProviderB;
    public b02<s50> s50Provider;

    /**
     * builderFactory is used only for i40Provider and runtime only for adRequestListProvider.
     * clock feeds every clock-based set provider (the w80, t80, b90 and similar classes) plus
     * lvProvider, g40Provider and clockProvider.
     */
    public AdComponent(uu parent, pc0 componentHolder, q10 config, bd1 builderFactory, y20 runtime, hn0 module,
                       q80 clock, p30 settings, jd1 executors, hc1 hostProvider,
                       ka1 deviceInfo, o91 networkInfo, xu appModule) {
        this.parent = parent;
        this.config = config;
        this.module = module;
        this.settings = settings;
        this.executors = executors;
        this.hostProvider = hostProvider;
        this.componentHolder = componentHolder;
        this.deviceInfo = deviceInfo;
        this.networkInfo = networkInfo;
        // Must come first: contextProvider on the next line captures this field, and
        // signalCacheProvider reuses it later.
        this.applicationKeyProvider = new q30(settings);
        // Root of the executors-based chain. appConfigProvider, contextSupplier and
        // hostInfoProvider are each built from executors and this provider. getContext and
        // getPackageInfoProvider read it on every call.
        this.contextProvider = rz1.a(new ld1(executors, parent.H, applicationKeyProvider));
        this.appConfigProvider = new nd1(executors, contextProvider);
        this.settingsProvider = new w30(settings);
        this.requestProvider = rz1.a(new v10(parent.h, appConfigProvider, settingsProvider));
        // Render config derived from requestProvider. It feeds settingsStringProvider,
        // signalInfoProvider, the four config-based providers (r10, s10, u10, t10) and
        // buildBundle.
        this.renderConfigProvider = rz1.a(new w10(parent.h, requestProvider));
        this.contextSupplier = new kd1(executors, contextProvider);
        this.userAgentProvider = new wo0(contextSupplier);
        this.stringProvider = rz1.a(xo0.a);
        // Combines parent.k, userAgentProvider, parent.l, wc0.a and stringProvider.
        // adSignalsProvider, rendererRegistryProvider, tj0Provider and vg0Provider all take it.
        this.sessionProvider = rz1.a(al0.a(parent.k, userAgentProvider, parent.l, wc0.a, stringProvider));
        // Wraps the plain ka1 argument in a b02 so that tl0 and p51, which take providers, can
        // receive it. networkInfoProvider does the same for o91.
        this.deviceInfoHolder = tz1.b(deviceInfo);
        // Fan-out point. listenerProvider, i40ProviderA, m80Provider, cf2ProviderB, w40ProviderB
        // and t50ProviderB each pair it with bf1.a.
        this.adSignalsProvider = rz1.a(new tl0(sessionProvider, deviceInfoHolder));
        this.listenerProvider = rz1.a(new gl0(adSignalsProvider, bf1.a));
        this.hostInfoProvider = new id1(executors, contextProvider);
        this.signalsProvider = rz1.a(v20.a(contextSupplier, settingsProvider, parent.l, hostInfoProvider, parent.u));
        this.adRequestListProvider = rz1.a(new x20(runtime, signalsProvider));
        this.runtimeProvider = rz1.a(new qm0(parent.s));
        this.jsonProvider = rz1.a(new im0(runtimeProvider, parent.s));
        // Chain runtimeProvider → jsonProvider → loaderSetProvider. jsonProvider also feeds
        // i40ProviderB and t50ProviderC.
        this.loaderSetProvider = rz1.a(new lm0(jsonProvider, bf1.a));
        this.adStorageProvider = rz1.a(new qn0(parent.I, parent.y));
        this.mediaProvider = new cq0(contextSupplier, parent.v);
        this.contextBundleProvider = rz1.a(new po0(mediaProvider, bf1.a));
        this.applicationContextProvider = rz1.a(new s30(settings, contextSupplier));
        // Built by ir0.a from six inputs rather than wrapped with rz1.a. buildRenderer passes
        // rz1.b handles of it into go0 and iq0.
        this.adPoolProvider = ir0.a(parent.k, parent.d_5, su.a, parent.P, parent.Q, parent.R);
        this.sinkProvider = rz1.a(bs0.a);
        this.signalsRendererProvider = rz1.a(il0.a);
        this.fmRendererProvider = rz1.a(kl0.a);
        // wz1.a is given the number of entries put below. Each put is preceded by j_2.y2 calls
        // labelled "key" and "provider", the same pattern used by the other map builders here.
        xz1 rendererMapBuilder = wz1.a(2);
        j_2.y2(ag1.SIGNALS, "key");
        j_2.y2(signalsRendererProvider, "provider");
        rendererMapBuilder.a.put(ag1.SIGNALS, signalsRendererProvider);
        j_2.y2(ag1.RENDERER, "key");
        j_2.y2(fmRendererProvider, "provider");
        rendererMapBuilder.a.put(ag1.RENDERER, fmRendererProvider);
        this.rendererMap = rendererMapBuilder.a();
        // em0 receives the two-entry map keyed by ag1.SIGNALS and ag1.RENDERER together with
        // sessionProvider.
        this.rendererRegistryProvider = new em0(sessionProvider, rendererMap);
        this.fgSetProvider = rz1.a(new nl0(bf1.a, rendererRegistryProvider));
        // yz1.a takes the number of single providers, then the number of set providers. Here that
        // is one single (om0.a) and no sets.
        zz1 fgSetBuilder1 = yz1.a(1, 0);
        fgSetBuilder1.a.add(om0.a);
        this.interceptors = fgSetBuilder1.a();
        this.remoteConfigProvider = rz1.a(new zm0(runtimeProvider, interceptors, parent.h));
        this.fgProvider = rz1.a(new mm0(remoteConfigProvider, bf1.a));
        this.fgAdSetProvider = new on0(module, adStorageProvider, bf1.a);
        this.sinkFactoryProvider = new ds0(sinkProvider);
        this.fgSinkProvider = rz1.a(new or0(sinkFactoryProvider, bf1.a));
        // single providers go to "a", set providers to "b"
        zz1 fgSetBuilder2 = yz1.a(2, 2);
        fgSetBuilder2.b.add(fgSetProvider);
        fgSetBuilder2.a.add(fgProvider);
        fgSetBuilder2.b.add(fgAdSetProvider);
        fgSetBuilder2.a.add(fgSinkProvider);
        // Two single and two set providers, matching yz1.a(2, 2). Every yz1 builder in this
        // constructor passes counts equal to its adds; for example the signal builder has 31
        // single adds and 0 set adds.
        this.fgCombinedSetProvider = fgSetBuilder2.a();
        this.fgSetWrapperProvider = new hg1(fgCombinedSetProvider);
        // zfProvider is used widely. packageNamesProvider, adRequestInfoProvider, both yw0
        // renderer providers and buildRenderer (three times) all read it, so changes to the fg
        // sets above reach all of them.
        this.zfProvider = rz1.a(new ig1(bf1.a, parent.f, fgSetWrapperProvider));
        this.qwProvider = rz1.a(new sw(hostInfoProvider));
        this.pvProvider = new pv0(parent.S, parent.i, parent.T);
        // o90 combines clock, parent.h and pvProvider. buildRenderer passes lvProvider.get() into
        // j_2.e2.
        this.lvProvider = rz1.a(new o90(clock, parent.h, pvProvider));
        this.ddProvider = rz1.a(new cd1(contextSupplier, appConfigProvider));
        // The only use of builderFactory. It is paired with ddProvider.
        this.i40Provider = new ad1(builderFactory, ddProvider);
        this.i40ProviderA = rz1.a(new cl0(adSignalsProvider, bf1.a));
        this.i40ProviderB = rz1.a(new km0(jsonProvider, bf1.a));
        // The pattern repeats for each listener type: a set provider built from module,
        // adStorageProvider and bf1.a, plus a clock-based set provider.
        this.i40SetProvider = new jn0(module, adStorageProvider, bf1.a);
        this.i40SetProviderB = new w80(clock);
        this.appInfoProvider = new so0(applicationContextProvider);
        this.packageInfoProvider = rz1.a(new to0(applicationContextProvider, appInfoProvider));
        // Combines zfProvider with the application context. buildRenderer hands a rz1.b handle of
        // it to h30.
        this.packageNamesProvider = rz1.a(new qo0(zfProvider, applicationContextProvider));
        this.adInfoProvider = new d41(bf1.a, settingsProvider, packageInfoProvider, hostInfoProvider);
        this.settingsStringProvider = new u30(settings, renderConfigProvider);
        this.signalInfoProvider = y11.a(settingsStringProvider, parent.p, renderConfigProvider, ddProvider, settingsProvider);
        this.sessionInfoProvider = new b11(parent.L, settingsProvider, contextSupplier, parent.E);
        this.stateProvider = new t01(settingsProvider);
        this.componentRegistryProvider = new uc0(componentHolder);
        this.keywordSetProvider = new vc0(componentRegistryProvider);
        zz1 setBuilder3 = yz1.a(1, 1);
        setBuilder3.b.add(keywordSetProvider);
        setBuilder3.a.add(yc0.a);
        // One set (keywords from the component registry) plus the single yc0.a. The result feeds
        // both infoProvider and keywordInfoProvider.
        this.stringSetProvider = setBuilder3.a();
        this.infoProvider = new h41(parent.J, contextSupplier, stringSetProvider);
        this.sessionTokenProvider = new l11(settingsStringProvider, parent.J, parent.j);
        this.contextSetupProvider = new i31(applicationContextProvider, bf1.a);
        this.keywordInfoProvider = new i11(stringSetProvider);
        this.bundleProvider = new r30(settings);
        this.extrasProvider = new q41(bf1.a, bundleProvider);
        this.permissionProvider = new d31(contextSupplier, bf1.a);
        this.networkStateProvider = new m41(appInfoProvider, packageInfoProvider);
        // Second use of applicationKeyProvider, together with parent.k.
        this.signalCacheProvider = new w41(parent.k, applicationKeyProvider);
        this.appStateProvider = new p51(deviceInfoHolder);
        this.timeProvider = new p11(bf1.a, settingsProvider);
        this.metadataProvider = new i21(bf1.a, contextSupplier);
        this.adUnitIdsProvider = rz1.a(new no0(parent.z, contextSupplier, bf1.a));
        this.appIdProvider = new x01(adUnitIdsProvider, bf1.a);
        this.deviceSignalProvider = new k51(bf1.a, contextSupplier, parent.l);
        this.mediaStoreProvider = new j61(bf1.a, contextSupplier);
        this.adSizeProvider = new q31(bf1.a);
        this.viewabilityProvider = new f51(parent.v, bf1.a, contextSupplier);
        this.clickProvider = new m31(bf1.a);
        this.impressionProvider = new u31(bf1.a, parent.O);
        this.rtbProvider = new t11(bf1.a, parent.E);
        this.bidProvider = a31.a(parent.G, parent.f, hostInfoProvider, appInfoProvider, settingsProvider);
        this.httpClientProvider = rz1.a(new vx0(parent.j));
        this.sdkVersionProvider = b51.a(bf1.a, parent.f, yc0.a, parent.n, applicationContextProvider, settingsProvider, httpClientProvider);
        this.localeInfoProvider = new d21(contextSupplier, parent.f, bf1.a);
        this.mraidProvider = new v51(bf1.a, contextSupplier);
        this.networkInfoProvider = tz1.b(networkInfo);
        this.screenInfoProvider = new n21(networkInfoProvider);
        this.userIdProvider = new r41(stringProvider);
        // Order matters: buildRenderer builds the same 31 sources in this sequence, so a source
        // added to one list has no counterpart in the other unless it is added there too.
        zz1 signalSetBuilder = yz1.a(31, 0);
        signalSetBuilder.a.add(adInfoProvider);
        signalSetBuilder.a.add(signalInfoProvider);
        signalSetBuilder.a.add(sessionInfoProvider);
        signalSetBuilder.a.add(stateProvider);
        signalSetBuilder.a.add(infoProvider);
        signalSetBuilder.a.add(sessionTokenProvider);
        signalSetBuilder.a.add(contextSetupProvider);
        signalSetBuilder.a.add(keywordInfoProvider);
        signalSetBuilder.a.add(extrasProvider);
        signalSetBuilder.a.add(permissionProvider);
        signalSetBuilder.a.add(networkStateProvider);
        signalSetBuilder.a.add(signalCacheProvider);
        signalSetBuilder.a.add(appStateProvider);
        signalSetBuilder.a.add(timeProvider);
        signalSetBuilder.a.add(metadataProvider);
        signalSetBuilder.a.add(appIdProvider);
        signalSetBuilder.a.add(deviceSignalProvider);
        // parent.L and parent.N are added directly as providers, without a wrapping factory like
        // the other entries.
        signalSetBuilder.a.add(parent.L);
        signalSetBuilder.a.add(mediaStoreProvider);
        signalSetBuilder.a.add(parent.N);
        signalSetBuilder.a.add(adSizeProvider);
        signalSetBuilder.a.add(viewabilityProvider);
        signalSetBuilder.a.add(clickProvider);
        signalSetBuilder.a.add(impressionProvider);
        signalSetBuilder.a.add(rtbProvider);
        signalSetBuilder.a.add(bidProvider);
        signalSetBuilder.a.add(sdkVersionProvider);
        signalSetBuilder.a.add(localeInfoProvider);
        signalSetBuilder.a.add(mraidProvider);
        signalSetBuilder.a.add(screenInfoProvider);
        signalSetBuilder.a.add(userIdProvider);
        this.signalSourcesProvider = signalSetBuilder.a();
        // b61 pairs bf1.a with the 31-source set. buildRenderer does the same pairing with w51 and
        // an executor from ye1.a().
        this.bundleHolderProvider = new b61<>(bf1.a, signalSourcesProvider);
        // k30.a takes ten inputs, ending with bundleHolderProvider, so the signal sources reach
        // h30 through this provider.
        this.adRequestInfoProvider = k30.a(zfProvider, parent.l, appInfoProvider, userAgentProvider, uo0.a, packageInfoProvider, packageNamesProvider, hostInfoProvider, stringProvider, bundleHolderProvider);
        this.gmsProvider = new qr0(contextSupplier);
        this.adRequestSignalProvider = new ur0(gmsProvider, parent.g);
        this.flowProvider = new gs0(contextSupplier, adRequestInfoProvider, sinkProvider, adRequestSignalProvider);
        // Chain gmsProvider → adRequestSignalProvider → flowProvider → keyProvider. keyProvider
        // feeds both i40ProviderC and t50ProviderD.
        this.keyProvider = rz1.a(new wr0(flowProvider));
        this.i40ProviderC = rz1.a(new mr0(keyProvider, bf1.a));
        // Four single providers (including i40ProviderC from the flow chain) and two set
        // providers, matching yz1.a(4, 2).
        zz1 i40SetBuilder = yz1.a(4, 2);
        i40SetBuilder.a.add(i40Provider);
        i40SetBuilder.a.add(i40ProviderA);
        i40SetBuilder.a.add(i40ProviderB);
        i40SetBuilder.b.add(i40SetProvider);
        i40SetBuilder.b.add(i40SetProviderB);
        i40SetBuilder.a.add(i40ProviderC);
        this.i40SetProviderA = i40SetBuilder.a();
        // r80 combines clock with the combined i40 set. buildRenderer reads it for j_2.e2.
        this.g40Provider = rz1.a(new r80(clock, i40SetProviderA));
        this.gc1Provider = new t30(settings);
        this.mg1Provider = rz1.a(og1.a(bf1.a, parent.r, lvProvider, parent.l, settingsStringProvider, parent.p, applicationContextProvider, gc1Provider, parent.h, parent.z));
        this.componentHolderProvider = new rc0(componentHolder);
        this.settingsFactoryProvider = new v30(settings);
        this.clockProvider = new k90(clock);
        // cv0 uses the componentHolder, settings and clock wrappers created just above. It becomes
        // the only entry, "RecursiveRendererNative".
        this.rendererProvider = new cv0(parent.y, componentHolderProvider, settingsFactoryProvider, clockProvider);
        xz1 rendererMapBuilder2 = wz1.a(1);
        j_2.y2("RecursiveRendererNative", "key");
        j_2.y2(rendererProvider, "provider");
        rendererMapBuilder2.a.put("RecursiveRendererNative", rendererProvider);
        this.rendererProviders = rendererMapBuilder2.a();
        // Passes the component that is still being constructed. Fields assigned after this line
        // are still null until the constructor returns, and vuProvider, xuProvider and qu0Provider
        // all capture this handle.
        this.tcProvider = tz1.a(this);
        this.vuProvider = new yu0(applicationContextProvider, tcProvider, parent.d_5);
        this.thirdPartyRendererProvider = new yw0(zfProvider, parent.J, parent.U, vuProvider);
        this.ruleSetProvider = new tw0(httpClientProvider);
        this.xuProvider = new bv0(applicationContextProvider, tcProvider);
        // Same yw0 class as thirdPartyRendererProvider with the same first two inputs. This one
        // uses ruleSetProvider (over httpClientProvider) and xuProvider instead of parent.U and
        // vuProvider.
        this.rtbRendererProvider = new yw0(zfProvider, parent.J, ruleSetProvider, xuProvider);
        // Two entries, matching wz1.a(2): "ThirdPartyRenderer" via the helper call, then
        // "RtbRendererNative" inline.
        xz1 rendererMapBuilder3 = wz1.a(2);
        // checks key and provider, then puts the entry into the map
        d.b.b.a.a.p("ThirdPartyRenderer", "key", thirdPartyRendererProvider, "provider", rendererMapBuilder3.a, "ThirdPartyRenderer", thirdPartyRendererProvider);
        j_2.y2("RtbRendererNative", "key");
        j_2.y2(rtbRendererProvider, "provider");
        rendererMapBuilder3.a.put("RtbRendererNative", rtbRendererProvider);
        this.rtbRenderers = rendererMapBuilder3.a();
        this.xlProvider = c02.a(new yv(parent.k));
        this.qgProvider = c02.a(new sg0(xlProvider, parent.h, bf1.a));
        this.o0Provider = rz1.a(p0.a);
        this.m60Provider = new g30(parent.Z);
        // hk0.a takes ten inputs. Chain tj0Provider → mh0Provider → vg0Provider → fh0Provider and
        // rg0Provider → qu0Provider.
        this.tj0Provider = rz1.a(hk0.a(dw.a, applicationContextProvider, settingsProvider, parent.z, o0Provider, parent.l, parent.A, sessionProvider, m60Provider, bb0.a));
        this.mh0Provider = rz1.a(new xh0(settingsProvider, parent.d_5, tj0Provider));
        this.vg0Provider = new gh0(applicationContextProvider, qgProvider, parent.z, parent.l, parent.A, sessionProvider, bf1.a, settingsProvider, mh0Provider, parent.f);
        this.fh0Provider = new jh0(bf1.a, vg0Provider);
        this.rg0Provider = new wg0(bf1.a, vg0Provider, fh0Provider);
        this.qu0Provider = new wu0(tcProvider, bf1.a, rg0Provider, parent.C);
        xz1 rendererMapBuilder4 = wz1.a(1);
        j_2.y2("FirstPartyRenderer", "key");
        j_2.y2(qu0Provider, "provider");
        rendererMapBuilder4.a.put("FirstPartyRenderer", qu0Provider);
        this.firstPartyRenderers = rendererMapBuilder4.a();
        this.r00Provider = rz1.a(new bd0(parent.y, settingsFactoryProvider, clockProvider, componentHolderProvider, parent.Z));
        // qc0 gathers all three renderer maps plus r00Provider and componentRegistryProvider. That
        // puts every keyed renderer into one factory.
        this.rendererFactoryProvider = rz1.a(new qc0(rendererProviders, rtbRenderers, firstPartyRenderers, r00Provider, componentRegistryProvider));
        this.m80Provider = rz1.a(new el0(adSignalsProvider, bf1.a));
        zz1 m80SetBuilder = yz1.a(1, 0);
        m80SetBuilder.a.add(m80Provider);
        this.m80SetProvider = m80SetBuilder.a();
        // j80 receives a one-element set holding m80Provider, which is built from
        // adSignalsProvider. buildRenderer passes its value to j_2.b2.
        this.e80Provider = rz1.a(new j80(m80SetProvider));
        this.rp0Provider = new vo0(applicationContextProvider);
        this.go0Provider = new ko0(ff1.a, bf1.a, rp0Provider, adPoolProvider);
        // kp0Provider is built from go0Provider, and buildRenderer registers it under the key
        // "Network".
        this.kp0Provider = op0.a(settingsProvider, go0Provider, bf1.a, parent.f, sinkProvider);
        this.z40SetProvider = new in0(module, adStorageProvider, bf1.a);
        this.z40SetProviderB = new t80(clock);
        // The four config-based providers (r10, s10, u10, t10) each take config and
        // renderConfigProvider, one per listener type.
        this.d40Provider = new r10(config, renderConfigProvider);
        this.d40SetProvider = new gn0(module, adStorageProvider, bf1.a);
        this.d40SetProviderB = new b90(clock);
        this.cf2Provider = new s10(config, renderConfigProvider);
        this.cf2ProviderB = rz1.a(new dl0(adSignalsProvider, bf1.a));
        this.cf2SetProvider = new mn0(module, adStorageProvider, bf1.a);
        this.cf2SetProviderB = new x80(clock);
        this.w40Provider = new u10(config, renderConfigProvider);
        this.w40ProviderB = rz1.a(new fl0(adSignalsProvider, bf1.a));
        this.w40SetProvider = new pn0(module, adStorageProvider, bf1.a);
        this.w40SetProviderB = new y80(clock);
        this.i60SetProvider = new f90(clock);
        this.ha0SetProvider = new m90(clock);
        this.t50Provider = rz1.a(new t10(config, renderConfigProvider));
        this.t50ProviderB = rz1.a(new hl0(adSignalsProvider, bf1.a));
        this.t50ProviderC = rz1.a(new nm0(jsonProvider, bf1.a));
        this.t50SetProvider = new ln0(module, adStorageProvider, bf1.a);
        this.t50SetProviderB = new a90(clock);
        this.t50SetProviderC = new s80(clock);
        this.t50ProviderD = rz1.a(new pr0(keyProvider, bf1.a));
        this.sAdSetProvider = new nn0(module, adStorageProvider, bf1.a);
        this.sAdSetProviderB = new e90(clock);
        // Only set providers here, matching yz1.a(0, 2). z70Provider is built from the result.
        zz1 sAdSetBuilder = yz1.a(0, 2);
        sAdSetBuilder.b.add(sAdSetProvider);
        sAdSetBuilder.b.add(sAdSetProviderB);
        this.sAdSetProviderC = sAdSetBuilder.a();
        this.z70Provider = rz1.a(new b80(sAdSetProviderC));
        this.xaSetProvider = new v80(clock);
        this.qaSetProvider = new n90(clock);
        this.s40SetProvider = new z80(clock);
        this.aa1Provider = new l90(clock);
        this.sa2SetProvider = new g90(clock);
        this.b0SetProvider = new d90(clock);
        // A single set provider, matching yz1.a(0, 1). s50Provider is built from it.
        zz1 b0SetBuilder = yz1.a(0, 1);
        b0SetBuilder.b.add(b0SetProvider);
        this.b0SetProviderB = b0SetBuilder.a();
        this.s50Provider = rz1.a(new u50(b0SetProviderB));
    }

    /**
     * Inside this method config is the c10 parameter, not the q10 field. av receives the component
     * itself, the three arguments and null.
     */
    @Override
    public final fe0 createAdLoader(c10 config, me0 listener, cg0 options) {
        return new av(this, config, listener, options, null);
    }

    /**
     * Builds most inputs directly from provider .get() values and factory a(...) calls rather than
     * reading the matching provider fields, then passes twelve parts to j_2.b2 in a fixed
     * positional order. Each call creates new objects such as p60, go0, the signal sources, w51,
     * h30 and fq0.
     */
    @Override
    public final k10<s00> buildRenderer() {
        // buildBundle is called here and again for fq0. Each call builds a separate p60.
        p60 bundle = buildBundle();
        // Every w30.a(settings) call in this method yields an lc1 from settings, as
        // settingsProvider does.
        lc1 settingsService = w30.a(settings);
        ll1 mediaExecutor = cf1.a();
        ll1 executorC = ye1.a();
        rp0 contextRef = vo0.a(applicationContextProvider.get());
        qz1 adPoolRef = rz1.b(adPoolProvider);
        // Assembled here instead of being read from go0Provider. adPoolProvider is passed as a
        // rz1.b handle.
        go0 renderingEngine = new go0(mediaExecutor, executorC, contextRef, adPoolRef);

        ll1 executorB = ye1.a();
        ScheduledExecutorService scheduledExecutor = parent.f.get();
        zr0 adSink = sinkProvider.get();
        // The dispatcher becomes the first argument of j_2.b2.
        dp0 dispatcher = j_2.d2(bundle, settingsService, renderingEngine, executorB, scheduledExecutor, adSink);

        Context context = getContext();
        dn appKey = ju.a(parent.c);
        lc1 settingsC = w30.a(settings);
        ll1 executorZ = ye1.a();

        np0 context2 = new np0(context, appKey, settingsC, executorZ);
        lc1 settingsE = w30.a(settings);

        zf1 adFactory = zfProvider.get();
        Context ctx1 = applicationContextProvider.get();
        tw webSetting = new tw(ctx1);
        tb1 renderInBrowserStore = parent.O.get();
        uw stringSetting = new uw(renderInBrowserStore);
        ek hostInfo = getPackageInfoProvider();
        ww booleanSetting = new ww(hostInfo);
        ek hostInfo2 = getPackageInfoProvider();
        String hash1 = "setCookie";
        String hash2 = "setRenderInBrowser";
        String hash3 = "storeSetting";
        String hash4 = "contentUrlOptedOutSetting";
        String hash5 = "contentVerticalOptedOutSetting";
        // Five key/value pairs. qwProvider.get() is the only value taken from a field provider;
        // the other four are built fresh.
        gj1 webSettings = gj1.a(hash1, webSetting, hash2, stringSetting, hash3,
                booleanSetting, hash4, qwProvider.get(), hash5, new rw(hostInfo2));

        nw settingsBundle = new nw(webSettings);
        // The seven inputs match the providers read in order. rendererFactoryProvider is raw,
        // hence the cast.
        rv0 rendererChain = j_2.e2(
                zfProvider.get(),
                lvProvider.get(),
                g40Provider.get(),
                mg1Provider.get(),
                (r00) rendererFactoryProvider.get(),
                ye1.a(),
                parent.f.get());
        e80 adUrlGenerator = e80Provider.get();
        hc1 hostProviderRef = this.hostProvider;

        ll1 adExecutor = ye1.a();
        Context ctx2 = bu.a(parent.c);
        aq0 captureFactory = new aq0(ctx2);
        qz1 adPoolRef2 = rz1.b(adPoolProvider);
        // Second rz1.b handle of adPoolProvider, this time paired with aq0 over parent.c's
        // context.
        iq0 capturingScheduler = new iq0(adExecutor, captureFactory, adPoolRef2);

        zf1 adFactoryB = zfProvider.get();
        dn appKeyC = ju.a(parent.c);
        ApplicationInfo appInfo = getApplicationInfo();
        String pkg = getContext().getPackageName();
        // pkg goes through j_2.y2 with a null-return message, the same checking call used before
        // map puts.
        j_2.y2(pkg, "Cannot return null from a non-@Nullable @Provides method");
        List<String> contentUrls = ro0.a();
        PackageInfo pkgInfo = packageInfoProvider.get();
        qz1 namesRef = rz1.b(packageNamesProvider);
        ek hostInfoB = getPackageInfoProvider();
        String userAgent = stringProvider.get();

        ll1 cxExecutor = ye1.a();
        ll1 deviceExecutor = ye1.a();
        lc1 settingsK = w30.a(settings);
        PackageInfo pkgInfoB = packageInfoProvider.get();
        ek hostInfoC = getPackageInfoProvider();
        // This local is named deviceInfo and hides the ka1 field of that name. That is why the
        // field is reached later as this.deviceInfo.
        w31 deviceInfo = new w31(deviceExecutor, settingsK, pkgInfoB, hostInfoC);

        String rendererName = u30.a(renderConfigProvider.get());
        String packageName2 = parent.p.get();
        x10 renderConfig = renderConfigProvider.get();
        dd1 metadata = ddProvider.get();
        lc1 settingsM = w30.a(settings);
        // The arguments line up with y11.a's inputs in the constructor: renderer string, parent.p
        // value, render config, dd1 and lc1.
        w11 signalInfo = new w11(rendererName, packageName2, renderConfig, metadata, settingsM);

        // parent.L is read twice: here for z01, and later as a signal source in its own right.
        q21<a61> advertisingId = parent.L.get();
        lc1 settingsNp = w30.a(settings);
        Context ctxNp = getContext();
        rj adRequestData = parent.E.get();
        z01 adMetadata = new z01(advertisingId, settingsNp, ctxNp, adRequestData);

        lc1 settingsOs = w30.a(settings);
        u01 contentUrl = new u01(settingsOs);

        ll1 appExecutor = parent.J.get();
        Context ctxR = getContext();
        // getKeywords builds a new set on each call. It is called again for e11.
        Set<String> keywordsClient = getKeywords();
        f41 applicationInfo = new f41(appExecutor, ctxR, keywordsClient);
        String rendererNameB = u30.a(renderConfigProvider.get());
        ll1 jsonExecutor = parent.J.get();
        uk0 executorRef = parent.j.get();
        j11 contentVertical = new j11(rendererNameB, jsonExecutor, executorRef);
        f31 contextSetupThing = new f31(applicationContextProvider.get(), ye1.a());
        e11 keywordInfoThing = new e11(getKeywords());

        // Reads settings.c and, for u41, settings.d directly instead of going through a settings
        // wrapper.
        o41 extrasInfo = new o41(ye1.a(), settings.c);
        z21 permissionInfo = new z21(getContext(), ye1.a());
        // The local networkInfo (j41) hides the o91 field, so the field is reached later as
        // this.networkInfo.
        j41 networkInfo = new j41(getApplicationInfo(), packageInfoProvider.get());
        u41 signalCache = new u41(bu.a(parent.c), settings.d);
        ka1 deviceInfoRef = this.deviceInfo;
        n51 deviceSignal = new n51(deviceInfoRef);
        ll1 logExecutor = ye1.a();
        lc1 settingsC3 = w30.a(settings);
        n11 appSettings = new n11(logExecutor, settingsC3);
        f21 clientFlags = new f21(ye1.a(), getContext());
        jl1<String> adUnitsC2 = adUnitIdsProvider.get();
        ll1 audioExecutor = ye1.a();
        w01 adConfig1 = new w01(adUnitsC2, audioExecutor);
        ll1 visibilityExecutor = ye1.a();
        Context adUnitIdsC3 = getContext();
        dn context3 = ju.a(parent.c);
        h51 visibilityChecker = new h51(visibilityExecutor, adUnitIdsC3, context3);
        q21<a61> advertisingIdC4 = parent.L.get();
        ll1 mediaExecutor2 = ye1.a();
        Context ctxC4 = getContext();
        h61 mediaSignal = new h61(mediaExecutor2, ctxC4);
        q21<h21> durationInfo1 = parent.N.get();

        ll1 executorP = ye1.a();
        o31 adSizeSignal = new o31(executorP);
        mi contextD = parent.v.get();
        ll1 executorQ = ye1.a();
        Context ctxD6 = getContext();
        d51 measureSignal = new d51(contextD, executorQ, ctxD6);
        ll1 executorH = ye1.a();
        k31 privacySignal = new k31(executorH);
        ll1 executorL = ye1.a();
        tb1 contextL = parent.O.get();
        s31 createFactory = new s31(executorL, contextL);
        ll1 executorD = ye1.a();
        rj adRequestDataB = parent.E.get();
        s11 adRequestSignalB = new s11(executorD, adRequestDataB);
        ia appInfoThing = rv.a(parent.b);
        ScheduledExecutorService adServiceExecutor = parent.f.get();
        ek hostInfoF = getPackageInfoProvider();
        ApplicationInfo appInfoB = getApplicationInfo();
        lc1 settingsF2 = w30.a(settings);
        w21 bidSignal = new w21(appInfoThing, adServiceExecutor, hostInfoF, appInfoB, settingsF2);
        ll1 safeExecutorM = ye1.a();
        ScheduledExecutorService bytesExecutorG = parent.f.get();
        String urlStringN = zc0.a();
        yx0 advertisingIdGenerator = parent.n.get();
        Context ctxG8 = applicationContextProvider.get();
        lc1 settingsG8 = w30.a(settings);
        // The local shares the field's name, so this. is required on the right-hand side to reach
        // the provider.
        wx0 httpClientProvider = this.httpClientProvider.get();
        y41 sdkVersionSignal = new y41(safeExecutorM, bytesExecutorG, urlStringN, advertisingIdGenerator, ctxG8, settingsG8, httpClientProvider);
        Context ctxG9 = getContext();
        ScheduledExecutorService localeExecutorG9 = parent.f.get();
        ll1 localeExecutorO = ye1.a();
        z11 localeInfo = new z11(ctxG9, localeExecutorG9, localeExecutorO);
        ll1 mediaExecutorO = ye1.a();
        Context ctxG = getContext();
        o51 mediaSignal2 = new o51(mediaExecutorO, ctxG);
        o91 networkInfoB = this.networkInfo;
        l21 networkSignal = new l21(networkInfoB);
        String posRef = this.stringProvider.get();
        s41 userIdInfo = new s41(posRef);

        // Six leading sources plus a 25-element array make 31, in the same order as
        // signalSetBuilder in the constructor.
        jj1 optionalFlags = jj1.p(
                deviceInfo,
                signalInfo,
                adMetadata,
                contentUrl,
                applicationInfo,
                contentVertical,
                new x51[]{
                        contextSetupThing,
                        keywordInfoThing,
                        extrasInfo,
                        permissionInfo,
                        networkInfo,
                        signalCache,
                        deviceSignal,
                        appSettings,
                        clientFlags,
                        adConfig1,
                        visibilityChecker,
                        advertisingIdC4,
                        mediaSignal,
                        durationInfo1,
                        adSizeSignal,
                        measureSignal,
                        privacySignal,
                        createFactory,
                        adRequestSignalB,
                        bidSignal,
                        sdkVersionSignal,
                        localeInfo,
                        mediaSignal2,
                        networkSignal,
                        userIdInfo});

        // Counterpart of bundleHolderProvider, using an executor from ye1.a() in place of bf1.a.
        w51 adRequestSource = new w51<>(cxExecutor, optionalFlags);
        // Ten inputs. The last one, adRequestSource, carries the 31 signal sources into the
        // request info.
        h30 adRequestInfo = new h30(
                adFactoryB,
                appKeyC,
                appInfo,
                pkg,
                contentUrls,
                pkgInfo,
                namesRef,
                hostInfoB,
                userAgent,
                adRequestSource);

        ll1 networkingExecutor = ye1.a();
        // Single-entry map with the key "Network". fq0 also receives a fresh bundle.
        gj1 networkProviders = gj1.b("Network", kp0Provider);
        ll1 renderExecutor1 = ye1.a();
        p60 bundleF2 = buildBundle();
        fq0 bidSetting = new fq0(networkProviders, renderExecutor1, bundleF2);
        // j_2.b2 receives its twelve parts by position, so reordering these arguments changes
        // which part fills which slot.
        return j_2.b2(
                dispatcher,
                context2,
                settingsE,
                adFactory,
                settingsBundle,
                rendererChain,
                adUrlGenerator,
                hostProviderRef,
                capturingScheduler,
                adRequestInfo,
                networkingExecutor,
                bidSetting);
    }

    /**
     * Runs so0.a on the current application context, the same class that backs appInfoProvider.
     */
    public final ApplicationInfo getApplicationInfo() {
        return so0.a(applicationContextProvider.get());
    }

    /**
     * jj1.C(6) sizes the builder. Five results are added singly with a(...), and b(...) adds the
     * j_2.R2 result built from adStorageProvider and an executor from ye1.a().
     */
    public final p60 buildBundle() {
        ij1 builder = jj1.C(6);
        builder.a(j_2.c2(config, renderConfigProvider.get()));
        builder.a(listenerProvider.get());
        builder.a(adRequestListProvider.get());
        builder.a(loaderSetProvider.get());
        builder.b(j_2.R2(adStorageProvider.get(), ye1.a()));
        builder.a(contextBundleProvider.get());
        jj1 bundleItems = builder.e();
        return new p60(bundleItems);
    }

    /**
     * Runs kd1.a on contextProvider's current value, the same class that backs contextSupplier.
     */
    public final Context getContext() {
        return kd1.a(contextProvider.get());
    }

    /**
     * Returns the ek produced by id1.a from contextProvider, the same class that backs
     * hostInfoProvider.
     */
    public final ek getPackageInfoProvider() {
        return id1.a(contextProvider.get());
    }

    /**
     * Rebuilds, on each call, the keywords from componentHolder's registry (uc0 then vc0, as in
     * keywordSetProvider) added with b(...), plus zc0.a() added singly.
     */
    public final Set<String> getKeywords() {
        ij1 builder = jj1.C(2);
        le0 componentRegistry = uc0.a(componentHolder);
        Set<String> keywordProvider = vc0.a(componentRegistry);
        builder.b(keywordProvider);
        builder.a(zc0.a());
        return builder.e();
    }
}
