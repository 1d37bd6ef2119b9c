package com.zalnera.ease_touch.a11y

import app.a11y.A11yServiceBase

/**
 * This class exists to provide an Accessibility Service layer to the rest of the app.
 */
class A11yService : A11yServiceBase()
