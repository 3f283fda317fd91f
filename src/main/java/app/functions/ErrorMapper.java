/*
 * Turns a result wrapper into one reply call: a failure becomes a three-element list and a success
 * becomes a one-element list. Orders 0 and 1 take code, message and details from
 * FunctionsException, while every other order takes code and message from E2.d_2 with null
 * details. Any other throwable yields its simple class name, its toString text and a
 * cause-and-stack-trace string. Orders 0, 2, 4 and 5 send [null] on success, while 1, 3 and the
 * default send the value, with R2.f_2 turned into null.
 */
package app.functions;

import android.util.Log;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorMapper implements Function1 {

    /**
     * Chooses the branch in invoke(), which decides both how errors are mapped and whether the
     * success value is sent.
     */
    public final int order;
    /**
     * Receives exactly one c() call for each invoke().
     */
    public final s2.i_2 reply;

    public ErrorMapper(s2.i_2 reply, int order) {
        this.order = order;
        this.reply = reply;
    }

    // The three-element failure list that invoke() sends for the same throwable.
    public static java.util.List map(Throwable error) {
        // FunctionsException is checked before E2.d_2, so it takes precedence if a throwable
        // matches both types.
        if (error instanceof FunctionsException) {
            return Arrays.asList(((FunctionsException) error).domain, ((FunctionsException) error).message, ((FunctionsException) error).details);
        }
        if (error instanceof E2.d_2) {
            return Arrays.asList(((E2.d_2) error).a, ((E2.d_2) error).b, null);
        }
        // Example: new IOException("x") with no cause gives ["IOException", "java.io.IOException:
        // x", "Cause: null, Stacktrace: ..."], since a null cause concatenates as "null".
        return Arrays.asList(error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
    }

    @Override
    public final Object invoke(Object result) {
        // Unwraps the payload; R2.g_2.a below returns a throwable for a failure and null
        // otherwise, and a non-null return selects the error path.
        Object value = ((R2.g_2) result).a;
        switch (this.order) {
            case 0: {
                Throwable error = R2.g_2.a(value);
                s2.i_2 reply = this.reply;
                if (error != null) {
                    reply.c(error instanceof FunctionsException ? Arrays.asList(((FunctionsException) error).domain, ((FunctionsException) error).message, ((FunctionsException) error).details) : Arrays.asList(error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)));
                } else {
                    // The success value is not sent here; the reply always gets a list holding one
                    // null.
                    reply.c(Collections.singletonList(null));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable error = R2.g_2.a(value);
                s2.i_2 reply = this.reply;
                if (error != null) {
                    reply.c(error instanceof FunctionsException ? Arrays.asList(((FunctionsException) error).domain, ((FunctionsException) error).message, ((FunctionsException) error).details) : Arrays.asList(error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)));
                } else {
                    // An R2.f_2 value is replaced by null before sending, so the reply list never
                    // holds it.
                    if (value instanceof R2.f_2) {
                        value = null;
                    }
                    reply.c(Collections.singletonList(value));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable error = R2.g_2.a(value);
                s2.i_2 reply = this.reply;
                if (error != null) {
                    reply.c(error instanceof E2.d_2 ? Arrays.asList(((E2.d_2) error).a, ((E2.d_2) error).b, null) : Arrays.asList(error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)));
                } else {
                    reply.c(Collections.singletonList(null));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Throwable error = R2.g_2.a(value);
                s2.i_2 reply = this.reply;
                if (error != null) {
                    reply.c(error instanceof E2.d_2 ? Arrays.asList(((E2.d_2) error).a, ((E2.d_2) error).b, null) : Arrays.asList(error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)));
                } else {
                    if (value instanceof R2.f_2) {
                        value = null;
                    }
                    // This cast throws ClassCastException if a successful value is neither null,
                    // R2.f_2 nor an E2.i_2.
                    reply.c(Collections.singletonList((E2.i_2) value));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Throwable error = R2.g_2.a(value);
                s2.i_2 reply = this.reply;
                if (error != null) {
                    reply.c(error instanceof E2.d_2 ? Arrays.asList(((E2.d_2) error).a, ((E2.d_2) error).b, null) : Arrays.asList(error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)));
                } else {
                    reply.c(Collections.singletonList(null));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Throwable error = R2.g_2.a(value);
                s2.i_2 reply = this.reply;
                if (error != null) {
                    reply.c(error instanceof E2.d_2 ? Arrays.asList(((E2.d_2) error).a, ((E2.d_2) error).b, null) : Arrays.asList(error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)));
                } else {
                    reply.c(Collections.singletonList(null));
                }
                return Unit.INSTANCE;
            }
            // Every other order value lands here, sending an E2.c payload.
            default: {
                Throwable error = R2.g_2.a(value);
                s2.i_2 reply = this.reply;
                if (error != null) {
                    reply.c(error instanceof E2.d_2 ? Arrays.asList(((E2.d_2) error).a, ((E2.d_2) error).b, null) : Arrays.asList(error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)));
                } else {
                    if (value instanceof R2.f_2) {
                        value = null;
                    }
                    // Same as order 3, but the successful value must be an E2.c.
                    reply.c(Collections.singletonList((E2.c) value));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
