/*
 * Writes the created animation's file path into the given Intent under
 * "ANIMATION_FILE_PATH_CREATED" and returns Unit. Both kind values do the same thing. The argument
 * must be an Intent, or the cast throws ClassCastException.
 */
package app.animation.rewards;

import kotlin.Unit;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

public final class ExtraPutterAction implements Function1 {
    public final int kind;
    public final String path;

    public ExtraPutterAction(String path, int kind) {
        this.kind = kind;
        this.path = path;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Intent intent = (Intent) obj;
                intent.putExtra("ANIMATION_FILE_PATH_CREATED", path);
                return Unit.INSTANCE;
            default:
                Intent intent2 = (Intent) obj;
                intent2.putExtra("ANIMATION_FILE_PATH_CREATED", path);
                return Unit.INSTANCE;
        }
    }
}
