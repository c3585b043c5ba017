package wellator.soft.vcnew23;

public class RML_Class {

    /**
     * The app's own decoder of its hidden strings is not part of this tree and is not rebuilt
     * here: this returns its argument unchanged, so callers get the encoded text as the name.
     */
    public static String PDE(String xText, String xKey) {
        return xText;
    }
}
