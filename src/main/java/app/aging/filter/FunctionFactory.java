/*
 * Maps a function type string to the effect object that handles it. "age_set", the three cartoon
 * types and any unmatched type pass the string on to their constructors, while the other cases use
 * fixed classes.
 */
package app.aging.filter;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionFactory {

    public static final BaseFunction create(String functionType) {
        BaseFunction effect;

        Intrinsics.checkNotNullParameter(functionType, "functionType");
        String str = functionType;
        // The null check above runs first, because a switch on a null String throws.
        switch (str) {
            case "age_set":
                effect =  new AgeEffect(functionType);
                return effect;
            case "change_gender":
                effect =  new ChangeGenderFunction();
                break;
            case "grow_old":
                effect =  new GrowOldEffect();
                return effect;
            case "younger":
                effect =  new GrowOldFunction();
                return effect;
            case "cartoon_face_two_dimensional":
            case "cartoon_face_3d":
            case "cartoon_face":
                effect =  new CartoonFaceFunction(functionType);
                break;
            // Any unmatched type, including a misspelled one, becomes a CustomFunction instead of
            // failing.
            default:
                effect =  new CustomFunction(functionType);
                return effect;
        }

        return effect;
    }
}
