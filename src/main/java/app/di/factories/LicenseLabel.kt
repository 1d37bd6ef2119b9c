/*
 * Implements Labeled by decoding a fixed Base64 constant with Android's Base64.DEFAULT flags and
 * returning the decoded bytes as a UTF-8 string.
 */
package app.di.factories

import android.util.Base64
import ease.billing.Labeled
import java.nio.charset.StandardCharsets

class LicenseLabel : Labeled {
    /**
     * The constant is decoded anew on every call, so each call returns an equal but separate
     * String instance.
     */
    override fun getLabel()
            = String(Base64.decode("TUlJQklqQU5CZ2txaGtpRzl3MEJBUUVGQUFPQ0FROEFNSUlCQ2dLQ0FRRUF2clBualdxUkNRdng3\nUnBtZlFocGVFUk1idnM4emgyazg0QVF1QkFkSkJ2RmorengySnZWRzI0Tmh2S1FhU2F0bHlualVP\nQkFVYnVybE1LRXh1b3hrblQxZ3p1VFN6RlRrYkovSEZhVDZ3b29XNjdVdm5Uek8zc3huRjMvTE10\nTlRJQ3g5dHovemtxc3NnTUtKOTFiVk50ZU1yVUJka2IxM0hoTmpTWnYzd1VrSDZ4cnZ2VitxZGVB\nVnNVRG1mcG1PUkttMzVMWDVzM05YQ0tvRFZFUWl6RjYxZzhuQld3OW5xQXJhSS9ITDM2bUN1VjFO\nMWd0eGhMbCtDdDkyWWw3aTZOU2o5RkZCV1V3eENGVHZsQWIydFVTTGQ5VmdYWWhVUHV3L2JVRUF4\nWEw4UTBpSnNFazVRQ1FGQjE3cUdKTmFtcHJFYTg5VVgyMGt4RldMbVk2c3dJREFRQUIK\n", Base64.DEFAULT),
            StandardCharsets.UTF_8
        )
}
