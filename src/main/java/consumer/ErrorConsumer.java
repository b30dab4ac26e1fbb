package consumer;

import com.albevio.addtextphoto.utils.DebugLog;

import io.reactivex.functions.Consumer;

/** Logs a failed count of downloaded sticker packages (AllPackageFragment). */
public final class ErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable error) {
        DebugLog.log("AllPackageFragment", error.getMessage());
    }
}
