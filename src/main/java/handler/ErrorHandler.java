package handler;

import com.albevio.addtextphoto.utils.DebugLog;

import io.reactivex.functions.Consumer;

/** Logs a failed count of downloaded font packages (AllPackageFragment). kind 4 is the only kind. */
public final class ErrorHandler implements Consumer<Throwable> {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        DebugLog.log("AllPackageFragment", error.getMessage());
    }
}
