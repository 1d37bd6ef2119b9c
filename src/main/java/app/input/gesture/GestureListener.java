package app.input.gesture;

/**
 * Receives gesture names from the mapper; located gestures carry "keyboard" or null as the screen
 * zone.
 */
public interface GestureListener {

    /**
     * Emite una gestualidad junto a la zona de la pantalla donde se produjo.
     *
     * @param name Gestualidad a emitir.
     * @param position Zona de la pantalla donde se produjo (por ejemplo "keyboard") o null.
     */
    void sendLocatedAction(String name, String position);

    /**
     * Emite una gestualidad sin zona de la pantalla.
     *
     * @param gesture Gestualidad a emitir.
     */
    void sendAction(String gesture);
}
