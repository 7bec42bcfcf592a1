/*
 * Routes many unrelated callbacks through one class: a numeric kind fixed at construction,
 * together with an untyped target, decides what each interface method does and what the target is
 * cast to. The click consumer fans out by kind to fragment, view-model and widget actions, and the
 * surface callback chooses and attaches a camera preview implementation. Other methods relay
 * results, build a storage manager, look up crypto instances or collect annotation arrays. The
 * largest path decodes a QR symbol: decode wraps decodeParsed, which unmasks the bit grid, reads
 * codewords in zigzag order, de-interleaves and error-corrects the blocks and parses the data
 * segments, and decode retries once on a transposed grid. Each method assumes the target matches
 * the kind the instance was built with, and any other target fails its cast with
 * ClassCastException.
 */
package app.happenings.detail;

import android.util.LongSparseArray;

import androidx.camera.core.impl.U_2;
import androidx.camera.core.impl.x_2;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.ViewModelKt;

import api.ApiError;

import app.auth.ui2.BioAuthViewModel;
import app.di2.UserSession;
import app.dispatch2.ArgumentVisitor;
import app.dispatch2.ArrayArgumentVisitor;
import app.feature.receipts.FavoriteAction;
import app.flow.collect.AccessHint;
import app.flow.collect.PageHint;
import app.flow.collect.StoreViewModel;
import app.lifecycle.observer.SingleUseValue;
import app.nav.AppLanguage;
import app.nav.MenuItem2;
import app.util.ActionHandler;
import app.viewmodel.HappeningLoader;
import app.viewmodel.ImportViewModel;
import app.viewmodel.ItemListViewModel;
import app.viewmodel.ParkingViewModel;
import app.viewmodel.SessionViewModel;
import app.work.ActionRunnable;
import app.work.DispatchRunnable;

import barcodeerrors.ChecksumMismatchException;
import barcodeerrors.MalformedCodeException;

import bits.BitGrid;
import bits.CharsetEci;

import bitsource.BitReader;

import callback.ResultCallback;
import callback.ResultRelay;

import camera.PreviewSurfaceRequest;
import camera.SurfaceRequestCallback;

import camerastate.StreamStateObserver;

import camerautil.SharedExecutors;
import camerautil.Threads;

import checkout.CheckoutViewModel;

import clock.ClockSource;

import kotlin.jvm.internal.Intrinsics;

import compat.ContextExecutors;

import constants.ClassLiteral;

import coroutines.CoroutineLauncher;

import crypto.AlgorithmFactory;
import crypto.InstanceSource;

import deps.ComponentHolder;

import ecc.CodeCorrector;

import rx.ClickConsumer;

import functions.HintCallback;

import galois.CorrectionFailedException;
import galois.GaloisField;

import inject.ValueFactory;

import kotlin.Unit;

import listeners.PreviewListener;

import logging.Logger2;

import names.ClassKey;
import names.SymbolName;

import navigation.FragmentCallback;

import otp.BaseOtpViewModel;
import otp.ResendCodeJob;

import preview.PreviewImplementation;
import preview.RenderMode;
import preview.SurfaceViewPreview;
import preview.TextureViewPreview;

import providers.ValueProvider;

import qrblocks.CodeBlock;

import qrdecoder.BlockGroup;
import qrdecoder.CorrectionLevel;
import qrdecoder.FormatInfo;
import qrdecoder.MaskPattern;
import qrdecoder.MirroredMarker;
import qrdecoder.QrVersion;
import qrdecoder.SegmentMode;
import qrdecoder.SegmentModeSwitchMap;
import qrdecoder.SegmentParser;

import qrparse.MatrixParser;

import qrversion.BlockLayout;

import result.DecodeOutcome;

import storage.StorageListener;
import storage.StorageManager;
import storage.StorageOptions;

import tasks.SuccessListener;
import tasks.TaskCompletion;

import visitors.ArrayCollector;

import com.weldavik.app.view.MainActivity;
import com.weldavik.app.view.happenings.HappeningsFragment;
import com.weldavik.app.view.happenings.HappeningsListFragment;
import com.weldavik.app.view.login.ForgotPasswordFragment;
import com.weldavik.app.view.login.ResetPasswordFragment;
import com.weldavik.app.view.otp.base.BaseOTPFragment;
import com.weldavik.app.view.splash.LanguageFragment;
import com.weldavik.app.view.store.StoreDetailFragment;
import com.weldavik.app.view.store.base.BaseStoreFilterFragment;
import com.weldavik.app.view.wallet.WalletEmptyFragment;
import com.weldavik.app.widget.base.EditText;
import com.weldavik.app.widget.base.menu.NavigationDrawer;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.NoSuchPaddingException;

/**
 * Implements seven callback interfaces at once; which of them are meaningful for a given instance
 * depends on its kind and target.
 */
public final class Dispatcher implements ClickConsumer, ArgumentVisitor, ResultCallback, SurfaceRequestCallback, SuccessListener, InstanceSource, ValueFactory {
    /**
     * Set once by a constructor; it selects the branch taken in accept and, in the int
     * constructor, what target is created.
     */
    public final int kind;
    /**
     * Untyped receiver for the current kind; for the decoder path it must be a CodeCorrector,
     * which the int constructor creates for any kind other than 4, 28 and 29.
     */
    public Object target;

    public Dispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast only accepts a Void, so the task's result is expected to be null; completion is
        // then reported on the TaskCompletion held by the nested dispatcher's target.
        Void ignored = (Void) result;
        ((TaskCompletion) ((Dispatcher) this.target).target).source.markDone();
    }

    // The kind picks which target receives the value.
    @Override
    public void accept(Object it) {
        // Any kind with no case here, including kinds used only by the other interfaces, falls to
        // the default branch and runs the OTP resend path.
        switch (this.kind) {
            case 0:
                // Most cases take a Unit signal; checkNotNullParameter throws when it is null,
                // before the target is touched.
                Intrinsics.checkNotNullParameter((Unit) it, "it");
                ((HappeningsFragment) this.target).navigateUp();
                return;
            case 1: {
                Intrinsics.checkNotNullParameter((Unit) it, "it");
                ImportViewModel viewModel = ((HappeningsListFragment) this.target).getHappeningsListViewModel();
                // getClass() is called only for its null check: it throws NullPointerException
                // when the view model is missing, so the coroutine is never launched without one.
                viewModel.getClass();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new HappeningLoader(viewModel, null), 3);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((Unit) it, "it");
                FragmentCallback fragmentCallback = ((LanguageFragment) this.target).fragmentCallback;
                if (fragmentCallback == null) {
                    // An unset callback throws a descriptive exception; the throw null after it is
                    // never reached, since the helper always throws.
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
                // The language is fixed to English whatever the input, which is only checked for
                // null.
                AppLanguage language = AppLanguage.ENGLISH;
                ((MainActivity) fragmentCallback).changeLanguage(language);
                return;
            }
            case 5:
                Intrinsics.checkNotNullParameter((Unit) it, "it");
                ((StoreDetailFragment) this.target).goBack();
                return;
            case 8:
                Intrinsics.checkNotNullParameter((Unit) it, "it");
                BaseStoreFilterFragment.reloadStores((BaseStoreFilterFragment) this.target, true, true, 4);
                return;
            case 10: {
                // Unlike the Unit cases, the list is not null-checked and is stored as given in
                // sourceList.
                List product = (List) it;
                ((CheckoutViewModel) this.target).sourceList.setValue(product);
                return;
            }
            case 11:
                Intrinsics.checkNotNullParameter((Unit) it, "it");
                ((ItemListViewModel) ((WalletEmptyFragment) this.target).viewModelLazy.getValue()).startLoad();
                return;
            case 13: {
                Boolean value = (Boolean) it;
                // The boolean reaches loginState before completedEvent receives its SingleUseValue
                // wrapping Unit; keep that order when adding steps.
                SessionViewModel sessionViewModel = (SessionViewModel) this.target;
                sessionViewModel.loginState.m(value);
                sessionViewModel.completedEvent.m(new SingleUseValue(Unit.INSTANCE));
                return;
            }
            case 14: {
                // The boolean is only cast to check its type; the observers start whatever its
                // value.
                Boolean value = (Boolean) it;
                ((ParkingViewModel) this.target).startObservers();
                return;
            }
            case 16: {
                CharSequence sequence = (CharSequence) it;
                Intrinsics.checkNotNullParameter(sequence, "it");
                ((ForgotPasswordFragment) this.target).getForgotPasswordViewModel().emailInput.setValue(sequence.toString());
                return;
            }
            case 17: {
                CharSequence sequence = (CharSequence) it;
                Intrinsics.checkNotNullParameter(sequence, "it");
                ((ResetPasswordFragment) this.target).getResetPasswordViewModel().passwordInput.setValue(sequence.toString());
                return;
            }
            case 18: {
                // Unboxing throws NullPointerException if a null Boolean arrives.
                boolean hasFocus = (Boolean) it;
                EditText editText = (EditText) this.target;
                // Gaining focus clicks the action button unless suppressFocusClick is set; losing
                // focus never clicks.
                if (!editText.suppressFocusClick && hasFocus) {
                    editText.getBinding().actionButton.performClick();
                }
                // The hint is always enabled and refreshed from the field's own hint first, then
                // switched off again only when focus is lost with empty text; for example, leaving
                // an empty field hides the hint, while leaving one that holds text keeps it shown.
                editText.getBinding().inputLayout.setHintEnabled(true);
                editText.getBinding().inputLayout.setHint(editText.getHint());
                if (!hasFocus && editText.getText().length() == 0) {
                    editText.getBinding().inputLayout.setHintEnabled(false);
                }
                return;
            }
            case 21: {
                boolean success = (Boolean) it;
                BioAuthViewModel bioAuthViewModel = (BioAuthViewModel) this.target;
                if (success) {
                    // On success the app's unique id from the settings becomes the success message
                    // and the state is reset; settings must be a UserSession or the cast fails.
                    bioAuthViewModel.successMessage.setValue(((UserSession) bioAuthViewModel.settings).getAppUniqueId());
                    bioAuthViewModel.resetState();
                } else {
                    // On failure an ApiError with code -1, two null arguments and 14 is wrapped in
                    // a SingleUseValue and set on dialogState.
                    bioAuthViewModel.dialogState.setValue(new SingleUseValue(new ApiError(Integer.valueOf(-1), null, null, 14)));
                }
                return;
            }
            case 23: {
                Intrinsics.checkNotNullParameter((Unit) it, "it");
                // The REGISTER menu item is selected by its identifier with the true flag, and
                // only then is the drawer closed.
                long identifier = MenuItem2.REGISTER.getIdentifier();
                NavigationDrawer drawer = (NavigationDrawer) this.target;
                drawer.selectItem(true, identifier);
                drawer.closeDrawer();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter((Unit) it, "it");
                // An empty code string and a false busy flag are both sent before the resend job
                // is launched in the view model's scope.
                BaseOtpViewModel viewModel = ((BaseOTPFragment) this.target).getOtpViewModel();
                viewModel.codeEvent.m(new SingleUseValue(""));
                viewModel.busyEvent.m(new SingleUseValue(Boolean.FALSE));
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ResendCodeJob(viewModel, null), 3);
                return;
            }
        }
    }

    @Override
    public void onSurfaceRequested(PreviewSurfaceRequest request) {
        // The rest of the method touches views, so a request arriving off the main thread is
        // re-posted to the view's main executor as a DispatchRunnable of kind 20 holding this
        // dispatcher and the request, and this call returns at once.
        if (!Threads.isMainThread()) {
            ContextExecutors.mainExecutor(((PreviewView) this.target).getContext()).execute(new DispatchRunnable(this, 20, request));
            return;
        }
        Logger2.debug("PreviewView", "Surface requested by Preview.");
        x_2 camera = request.camera;
        ((PreviewView) this.target).h = camera.h();
        // A transformation listener of kind 2, built from this dispatcher, the camera and the
        // request, is registered on the main executor before the implementation is chosen.
        request.setTransformationListener(ContextExecutors.mainExecutor(((PreviewView) this.target).getContext()), new PreviewListener(this, camera, request, 2));
        PreviewView previewView = (PreviewView) this.target;
        PreviewImplementation current = previewView.b;
        RenderMode mode = previewView.a;
        // Swap the implementation unless a surface view is already in place and still fits.
        if (!(current instanceof SurfaceViewPreview) || PreviewView.b(request, mode)) {
            PreviewView view = (PreviewView) this.target;
            PreviewImplementation implementation;
            // When the static check b returns true for the request and the current render mode, a
            // texture-view implementation is built; otherwise a surface-view one. The new texture
            // preview is marked not detached and given an empty frameCompleter reference before it
            // is stored in b.
            if (PreviewView.b(request, view.a)) {
                PreviewView owner = (PreviewView) this.target;
                TextureViewPreview texturePreview = new TextureViewPreview(owner, owner.c);
                implementation = texturePreview;
                texturePreview.detached = false;
                texturePreview.frameCompleter = new AtomicReference<>();
            } else {
                PreviewView owner = (PreviewView) this.target;
                implementation = new SurfaceViewPreview(owner, owner.c);
            }
            view.b = implementation;
        }
        PreviewView view = (PreviewView) this.target;
        // One StreamStateObserver is made per request from the camera's h() value, the view's e
        // field and the implementation just chosen, and is kept in the view's f reference.
        StreamStateObserver observer = new StreamStateObserver(camera.h(), view.e, view.b);
        ((PreviewView) this.target).f.set(observer);
        FavoriteAction favoriteAction = camera.j();
        Executor executor = ContextExecutors.mainExecutor(((PreviewView) this.target).getContext());
        // The lookup, replacement and scheduling run under the observer map's lock, so they form a
        // single step for any other code that locks the same map.
        synchronized ((HashMap) favoriteAction.observers) {
            U_2 previous = (U_2) ((HashMap) favoriteAction.observers).get(observer);
            // A wrapper already registered for an equal observer has its a field set to false
            // before it is replaced.
            if (previous != null) {
                previous.a.set(false);
            }
            U_2 wrapper = new U_2(executor, observer);
            ((HashMap) favoriteAction.observers).put(observer, wrapper);
            // Both the old wrapper, possibly null, and the new one go to an ActionRunnable of kind
            // 13, executed on the direct executor while the lock is still held.
            SharedExecutors.direct().execute(new ActionRunnable(favoriteAction, previous, wrapper, 13));
        }
        ((PreviewView) this.target).b.attachSurface(request, new PreviewListener(this, observer, camera, 3));
        ((PreviewView) this.target).getClass();
    }

    /**
     * Passes every argument through unchanged; a target that is not a ResultRelay fails the cast.
     */
    @Override
    public void onResult(String key, int code, Throwable error, byte[] data, Map extras) {
        ((ResultRelay) this.target).relay(key, code, error, data, extras);
    }

    /**
     * The end, class-literal, enum and plain value visits carry no work, so those annotation
     * arguments are ignored.
     */
    @Override
    public void visitEnd() {
    }

    /**
     * Only an AccessHint is passed as the first argument, and any other PageHint passes null
     * there, while the HintCallback of kind 7 always receives the original event.
     */
    public void processHint(PageHint onClickEvent) {
        StoreViewModel storeViewModel = (StoreViewModel) this.target;
        // Both getClass() calls serve only as null checks, throwing NullPointerException before
        // the delegate is reached.
        storeViewModel.getClass();
        ActionHandler actionHandler = storeViewModel.actionHandler;
        actionHandler.getClass();
        AccessHint access = onClickEvent instanceof AccessHint ? (AccessHint) onClickEvent : null;
        HintCallback callback = new HintCallback(7, onClickEvent);
        ((com.google.firebase.messaging.n_2) actionHandler.delegate).y(access, callback);
    }

    @Override
    public void visitClassLiteral(SymbolName name, ClassLiteral value) {
    }

    // Unmasks the grid, reads its codewords, corrects each block and parses the segments.
    public DecodeOutcome decodeParsed(MatrixParser parser, Map hints) {
        try {
            QrVersion version = parser.readVersion();
            CorrectionLevel level = parser.readFormatInformation().level;
            FormatInfo formatInfo = parser.readFormatInformation();
            QrVersion readVersion = parser.readVersion();
            // The mask index from the format information picks the MaskPattern by ordinal; an
            // index outside the enum throws ArrayIndexOutOfBoundsException, which the outer catch
            // rethrows unchanged.
            MaskPattern mask = MaskPattern.values()[formatInfo.maskIndex];
            BitGrid matrix = (BitGrid) parser.matrix;
            int dimension = matrix.height;
            mask.getClass();
            int column = 0;
            // Every masked cell is flipped in place, so the parser's grid stays unmasked after
            // this call whether or not decoding succeeds.
            for (int y = 0; y < dimension; y++) {
                for (int x = 0; x < dimension; x++) {
                    if (mask.isMasked(y, x)) {
                        matrix.flip(x, y);
                    }
                }
            }
            // The function-pattern grid marks the cells that carry no data; its side is
            // 4·version+17, for example 21 for version 1 and 25 for version 2.
            int step = readVersion.number * 4;
            int size = step + 17;
            BitGrid functionPattern = new BitGrid(size, size);
            // The three corner regions cover each finder pattern with its separator and format
            // bits: 9×9 at top-left, 8 wide and 9 tall starting at column step+9 at top-right
            // (column 13 for version 1), and 9 wide and 8 tall at bottom-left.
            functionPattern.setRegion(0, 0, 9, 9);
            int farEdge = step + 9;
            functionPattern.setRegion(farEdge, 0, 8, 9);
            functionPattern.setRegion(0, farEdge, 9, 8);
            int[] centers = readVersion.alignmentCenters;
            int centerCount = centers.length;
            int row = 0;
            // Every pair of alignment centres gets a 5×5 block centred on it, except the three
            // pairs that fall on finder patterns: first row with first or last column, and last
            // row with first column. For example, with centres {6, 22} only the pair (22, 22) is
            // marked.
            while (row < centerCount) {
                int top = centers[row] - 2;
                for (; column < centerCount; column++) {
                    if ((row != 0 || column != 0 && column != centerCount - 1) && (row != centerCount - 1 || column != 0)) {
                        functionPattern.setRegion(centers[column] - 2, top, 5, 5);
                    }
                }
                row++;
                column = 0;
            }
            // The timing patterns run along column 6 and row 6 between the finder regions, step
            // cells long, which is 4 cells, rows or columns 9 to 12, for version 1.
            functionPattern.setRegion(6, 9, 1, step);
            functionPattern.setRegion(9, 6, step, 1);
            // From version 7 on, version information occupies a 3-wide, 6-tall block at the
            // top-right and a 6-wide, 3-tall block at the bottom-left.
            if (readVersion.number > 6) {
                int versionEdge = step + 6;
                functionPattern.setRegion(versionEdge, 0, 3, 6);
                functionPattern.setRegion(0, versionEdge, 6, 3);
            }
            int totalCodewords = readVersion.totalCodewords;
            byte[] codewords = new byte[totalCodewords];
            int last = dimension - 1;
            // Reading starts at the bottom-right corner moving upward, and the direction flips
            // after each two-column strip.
            int readingUp = 1;
            int codewordIndex = 0;
            int bitsRead = 0;
            int currentByte = 0;
            for (int x = last; x > 0; x -= 2) {
                // Column 6 is the vertical timing pattern, so once the pair reaches it the strip
                // shifts one left; for version 1 the last pairs are then 5-4, 3-2 and 1-0.
                if (x == 6) {
                    x--;
                }
                for (int k = 0; k < dimension; k++) {
                    int y;
                    if (readingUp != 0) {
                        y = last - k;
                    } else {
                        y = k;
                    }
                    for (int c = 0; c < 2; c++) {
                        int cx = x - c;
                        // Only cells outside the function patterns carry data; their bits are
                        // shifted in most significant first, and every eighth bit completes a
                        // codeword.
                        if (!functionPattern.get(cx, y)) {
                            bitsRead++;
                            currentByte <<= 1;
                            if (matrix.get(cx, y)) {
                                currentByte |= 1;
                            }
                            if (bitsRead == 8) {
                                codewords[codewordIndex] = (byte) currentByte;
                                codewordIndex++;
                                bitsRead = 0;
                                currentByte = 0;
                            }
                        }
                    }
                }
                readingUp ^= 1;
            }
            // A symbol whose data cells do not yield exactly totalCodewords full bytes is
            // malformed.
            if (codewordIndex != totalCodewords) {
                throw MalformedCodeException.create();
            }
            // The codeword count from the second version read must match the first read's count,
            // or IllegalArgumentException leaves unchanged through the outer catch.
            if (totalCodewords != version.totalCodewords) {
                throw new IllegalArgumentException();
            }
            // The correction level's ordinal selects this version's block layout.
            int ordinal = level.ordinal();
            BlockLayout layout = version.blockSets[ordinal];
            BlockGroup[] groups = (BlockGroup[]) layout.groups;
            int blockTotal = 0;
            for (BlockGroup group : groups) {
                blockTotal += group.count;
            }
            CodeBlock[] blocks = new CodeBlock[blockTotal];
            int groupCount = groups.length;
            int blockIndex = 0;
            int groupIndex = 0;
            int ecPerBlock;
            // ecPerBlock is read at the top of every pass, including the final one that breaks, so
            // it stays set after the loop; each block gets that many error-correction bytes after
            // its data bytes.
            while (true) {
                ecPerBlock = layout.ecCodewordsPerBlock;
                if (groupIndex >= groupCount) {
                    break;
                }
                BlockGroup group = groups[groupIndex];
                int n = 0;
                while (n < group.count) {
                    int dataCount = group.dataCodewords;
                    byte[] blockBytes = new byte[ecPerBlock + dataCount];
                    blocks[blockIndex] = new CodeBlock(dataCount, blockBytes);
                    n++;
                    blockIndex++;
                }
                groupIndex++;
            }
            // Blocks of later groups may be one data codeword longer; the backward scan finds the
            // last block as long as the first, so longStart is the first longer block, or
            // blockTotal when all blocks are equal.
            int shortLength = blocks[0].codewords.length;
            int lastShort;
            for (lastShort = blockTotal - 1; lastShort >= 0 && blocks[lastShort].codewords.length != shortLength; lastShort--) {}
            int sequence = -1;
            int longStart = lastShort + 1;
            // Data codewords are interleaved, the i-th codeword of each block in turn. For
            // example, with two blocks of 15 data and two of 16, the first 60 codewords fill
            // positions 0 to 14 of all four blocks, the next 2 fill position 15 of the long ones,
            // and the error-correction codewords follow.
            int position = shortLength - ecPerBlock;
            int source = 0;
            for (int i = 0; i < position; i++) {
                int j = 0;
                while (j < blockIndex) {
                    blocks[j].codewords[i] = codewords[source];
                    j++;
                    source++;
                }
            }
            int longIndex = longStart;
            while (longIndex < blockIndex) {
                blocks[longIndex].codewords[position] = codewords[source];
                longIndex++;
                source++;
            }
            int blockLength = blocks[0].codewords.length;
            for (; position < blockLength; position++) {
                int j = 0;
                while (j < blockIndex) {
                    // The error-correction bytes of the longer blocks sit one slot later, behind
                    // their extra data codeword, so their slot is shifted by one.
                    int slot = j < longStart ? position : position + 1;
                    blocks[j].codewords[slot] = codewords[source];
                    j++;
                    source++;
                }
            }
            int dataTotal = 0;
            for (int i = 0; i < blockTotal; i++) {
                dataTotal += blocks[i].dataCount;
            }
            byte[] resultBytes = new byte[dataTotal];
            int resultOffset = 0;
            for (int i = 0; i < blockTotal; i++) {
                CodeBlock block = blocks[i];
                byte[] blockCodewords = block.codewords;
                int dataCount = block.dataCount;
                int blockSize = blockCodewords.length;
                // Codewords are widened to unsigned ints from 0 to 255 for the corrector; for
                // example byte -1 becomes 255.
                int[] values = new int[blockSize];
                for (int k = 0; k < blockSize; k++) {
                    values[k] = blockCodewords[k] & 0xff;
                }
                int k;
                // The corrector works on values with the block's error-correction count as the
                // number of check symbols, and its corrected values are read back below; when it
                // cannot correct, the failure becomes a ChecksumMismatchException.
                try {
                    ((CodeCorrector) this.target).correct(values, blockCodewords.length - dataCount);
                    k = 0;
                } catch (CorrectionFailedException e) {
                    throw ChecksumMismatchException.newInstance();
                }
                // Only the corrected data codewords are written back, then appended in block order
                // to form the payload.
                for (; k < dataCount; k++) {
                    blockCodewords[k] = (byte) values[k];
                }
                int m = 0;
                while (m < dataCount) {
                    resultBytes[resultOffset] = blockCodewords[m];
                    m++;
                    resultOffset++;
                }
            }
            char[] alphabet = SegmentParser.ALPHABET;
            // Segments are read from the payload bits; sequence and parity stay -1 unless a
            // structured-append header is found, and a charset set by ECI applies to the byte
            // segments that follow it.
            BitReader reader = new BitReader(resultBytes);
            StringBuilder builder = new StringBuilder(50);
            ArrayList list = new ArrayList<>(1);
            int parity = -1;
            boolean fc1InEffect = false;
            CharsetEci charset = null;
            try {
                SegmentMode mode;
                do {
                    // Fewer than four remaining bits, or a zero indicator, end the data.
                    if (reader.available() < 4) {
                        mode = SegmentMode.TERMINATOR;
                    } else {
                        int bits = reader.readBits(4);
                        // The 4-bit indicator selects the mode: 1 numeric, 2 alphanumeric, 3
                        // structured append, 4 byte, 5 and 9 FNC1, 7 ECI, 8 kanji, 13 hanzi; any
                        // other value throws IllegalArgumentException, which is turned into a
                        // malformed-code error below.
                        if (bits != 0) {
                            if (bits != 1) {
                                if (bits != 2) {
                                    if (bits != 3) {
                                        if (bits != 4) {
                                            if (bits != 5) {
                                                if (bits != 7) {
                                                    if (bits != 8) {
                                                        if (bits != 9) {
                                                            if (bits != 13) {
                                                                throw new IllegalArgumentException();
                                                            }
                                                            mode = SegmentMode.HANZI;
                                                        } else {
                                                            mode = SegmentMode.FNC1_SECOND_POSITION;
                                                        }
                                                    } else {
                                                        mode = SegmentMode.KANJI;
                                                    }
                                                } else {
                                                    mode = SegmentMode.ECI;
                                                }
                                            } else {
                                                mode = SegmentMode.FNC1_FIRST_POSITION;
                                            }
                                        } else {
                                            mode = SegmentMode.BYTE;
                                        }
                                    } else {
                                        mode = SegmentMode.STRUCTURED_APPEND;
                                    }
                                } else {
                                    mode = SegmentMode.ALPHANUMERIC;
                                }
                            } else {
                                mode = SegmentMode.NUMERIC;
                            }
                        } else {
                            mode = SegmentMode.TERMINATOR;
                        }
                    }
                    // The case numbers come from SegmentModeSwitchMap by the mode's ordinal, not
                    // from the indicator bits read above.
                    int[] modeCases = SegmentModeSwitchMap.$SwitchMap$qrdecoder$SegmentMode;
                    switch (modeCases[mode.ordinal()]) {
                        case 5:
                            break;
                        case 6:
                        case 7:
                            // Once set, the flag stays on for every later alphanumeric segment of
                            // this symbol.
                            fc1InEffect = true;
                            break;
                        case 8:
                            // This header needs 16 bits: 8 for the sequence number and 8 for the
                            // parity, both carried into the result.
                            if (reader.available() < 16) {
                                throw MalformedCodeException.create();
                            }
                            sequence = reader.readBits(8);
                            parity = reader.readBits(8);
                            break;
                        case 9:
                            {
                                int first = reader.readBits(8);
                                int value;
                                // ECI designators take one, two or three bytes, chosen by the
                                // leading bits of the first: 0 gives 7 bits, 10 gives 14 bits and
                                // 110 gives 21 bits. For example, first byte 0x81 followed by 0x02
                                // gives (0x01 << 8) | 0x02 = 258.
                                if ((first & 0x80) == 0) {
                                    value = first & 0x7f;
                                } else if ((first & 0xc0) == 128) {
                                    value = reader.readBits(8) | (first & 0x3f) << 8;
                                } else {
                                    if ((first & 0xe0) != 192) {
                                        throw MalformedCodeException.create();
                                    }
                                    value = (first & 0x1f) << 16 | reader.readBits(16);
                                }
                                // An unknown designator value is malformed, and a found charset
                                // replaces any earlier one.
                                charset = CharsetEci.forValue(value);
                                if (charset == null) {
                                    throw MalformedCodeException.create();
                                }
                                break;
                            }
                        case 10:
                            {
                                // The subset and count are always consumed; only subset 1 is
                                // decoded, and other subsets add nothing to the text.
                                int subset = reader.readBits(4);
                                int count = reader.readBits(mode.countBits(version));
                                if (subset == 1) {
                                    SegmentParser.decodeHanzi(reader, builder, count);
                                }
                                break;
                            }
                        default:
                            {
                                // The width of the character-count field depends on both the mode
                                // and the version.
                                int count = reader.readBits(mode.countBits(version));
                                switch (modeCases[mode.ordinal()]) {
                                    case 1:
                                        SegmentParser.decodeNumeric(reader, builder, count);
                                        // continue inside this do-while jumps to the loop test, so
                                        // reading goes on with the next mode indicator.
                                        continue;
                                    case 2:
                                        SegmentParser.decodeAlphanumeric(reader, builder, count, fc1InEffect);
                                        continue;
                                    case 3:
                                        SegmentParser.decodeBytes(reader, builder, count, charset, list, hints);
                                        continue;
                                    case 4:
                                        SegmentParser.decodeKanji(reader, builder, count);
                                        continue;
                                    default:
                                        throw MalformedCodeException.create();
                                }
                            }
                    }
                } while (mode != SegmentMode.TERMINATOR);
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException from any step of segment parsing, including an
                // unknown indicator, is reported as a malformed code.
                throw MalformedCodeException.create();
            }
            String text = builder.toString();
            // An empty byte-segment list is returned as null.
            ArrayList byteSegments = list.isEmpty() ? null : list;
            String levelName = level.toString();
            return new DecodeOutcome(resultBytes, text, byteSegments, levelName, sequence, parity);
        } catch (Throwable thrown) {
            // Checked decoder exceptions leave through sneakyThrow unchanged, since the method
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Retries on the mirrored grid when the first attempt fails.
    public DecodeOutcome decode(BitGrid matrix, Map hints) {
        try {
            // Both attempts share one parser and grid; the first attempt's error is kept so it can
            // be rethrown if the mirrored attempt also fails.
            MatrixParser parser = new MatrixParser(matrix);
            MalformedCodeException formatError = null;
            ChecksumMismatchException checksumError = null;
            try {
                if (false) {
                    throw (MalformedCodeException) null;
                }
                if (false) {
                    throw (ChecksumMismatchException) null;
                }
                return decodeParsed(parser, hints);
            } catch (MalformedCodeException e) {
                formatError = e;
            } catch (ChecksumMismatchException e) {
                checksumError = e;
            }
            try {
                if (false) {
                    throw (MalformedCodeException) null;
                }
                if (false) {
                    throw (ChecksumMismatchException) null;
                }
                // The first attempt flipped masked cells of this grid in place, and the cached
                // version and format belong to the unmirrored reading, so the cache is cleared and
                // the parser marked mirrored before both are read again.
                parser.remask();
                parser.cachedVersion = null;
                parser.cachedFormat = null;
                parser.mirrored = true;
                // Either read may throw, which ends this attempt and rethrows the first attempt's
                // error.
                parser.readVersion();
                parser.readFormatInformation();
                // Transposes the square grid in place: for each cell above the diagonal that
                // differs from its mirror, both are flipped, which swaps them. For example, (0,3)
                // set and (3,0) clear become (0,3) clear and (3,0) set.
                int x = 0;
                while (true) {
                    BitGrid grid = (BitGrid) parser.matrix;
                    if (x >= grid.width) {
                        break;
                    }
                    int y;
                    int next = y = x + 1;
                    for (; y < grid.height; y++) {
                        if (grid.get(x, y) != grid.get(y, x)) {
                            grid.flip(y, x);
                            grid.flip(x, y);
                        }
                    }
                    x = next;
                }
                DecodeOutcome outcome = decodeParsed(parser, hints);
                // A MirroredMarker marks the outcome as read from the transposed grid.
                outcome.extra = new MirroredMarker();
                return outcome;
            } catch (MalformedCodeException | ChecksumMismatchException e) {
                // The first attempt's format error wins over its checksum error, and the mirrored
                // attempt's own error is dropped; exactly one of the two is set here, because the
                // first attempt either returned or caught one of them.
                if (formatError != null) {
                    throw formatError;
                }
                throw checksumError;
            }
        } catch (Throwable thrown) {
            // Other throwables from either attempt propagate unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void visitEnum(SymbolName name, ClassKey enumClass, SymbolName entry) {
    }

    @Override
    public ArgumentVisitor visitAnnotation(ClassKey classKey, SymbolName name) {
        // Nested annotations are not visited.
        return null;
    }

    @Override
    public Object provide() {
        // Each call builds a new StorageManager from the holder's fields, passing the four
        // providers in primary, secondary, tertiary, fallback order before the options, listener
        // and clock.
        ComponentHolder holder = (ComponentHolder) this.target;
        ValueProvider primary = (ValueProvider) holder.primaryProvider;
        StorageOptions options = (StorageOptions) holder.options;
        StorageListener listener = (StorageListener) holder.listener;
        ValueProvider secondary = (ValueProvider) holder.secondaryProvider;
        return new StorageManager(primary, secondary, (ValueProvider) holder.tertiaryProvider, (ValueProvider) holder.fallbackProvider, options, listener, (ClockSource) holder.clock);
    }

    @Override
    public ArrayArgumentVisitor visitArray(SymbolName name) {
        // Only an array argument named b is collected, by an ArrayCollector of kind 2 that refers
        // back to this dispatcher; returning null skips every other array.
        if ("b".equals(name.asString())) {
            return new ArrayCollector(this, 2);
        }
        return null;
    }

    @Override
    public Object instanceFor(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // The second argument to lookup is always null here; its checked exceptions pass straight
        // to the caller.
        return ((AlgorithmFactory) this.target).lookup(algorithm, null);
    }

    @Override
    public void visit(SymbolName name, Object value) {
    }

    /**
     * Builds the target from the kind: 4 leaves it null, 28 an empty LongSparseArray, 29 an empty
     * ArrayDeque, and every other kind a CodeCorrector over the QR Galois field, which decode
     * needs.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                return;
            case 28:
                this.target = new LongSparseArray<>();
                return;
            case 29:
                this.target = new ArrayDeque<>();
                return;
            default:
                this.target = new CodeCorrector(29, GaloisField.QR_FIELD);
                return;
        }
    }

    /**
     * Always uses kind 27 and rejects a null view model at once.
     */
    public Dispatcher(StoreViewModel pageFetcherSnapshot) {
        this.kind = 27;
        Intrinsics.checkNotNullParameter(pageFetcherSnapshot, "pageFetcherSnapshot");
        this.target = pageFetcherSnapshot;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so any Throwable leaves as is; callers write
        // throw sneakyThrow(...) for definite return, though this method never returns normally.
        throw (T) thrown;
    }
}
