/*
 * Bundles many unrelated callbacks and helpers into one class. The `kind` field fixes which role
 * an instance plays, and two untyped fields, `primary` and `secondary`, hold whatever objects the
 * chosen constructor stores. Some methods switch on `kind`: `handleError`, `sendMessage`,
 * `onAdLoadFailed` and `onSuccess`. The rest cast the two fields straight to the types they
 * expect, so each method works only on an instance whose constructor stored matching objects. The
 * roles include remote client callbacks over Parcels, work-database queries, a cached hex digest,
 * document-tree queries through a ContentResolver, a transport-stream table reader, constraint-set
 * XML parsing, mediation ad callbacks and JSON events sent to an ad web view.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.studio.wahgames.StorageActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class MultiRoleTask implements FlowSource, OutcomeCallback, HttpCallback, SectionReader, ChildFactory, ValueProvider, InfoProvider, SyncStarter, MediationLoadCallback, AdapterInitializer, ResultListener, RemoteAction {
    /**
     * Every constructor sets this once. The switch-based methods read it to pick a branch: 24 and
     * 25 take their own paths in `handleError` and `sendMessage`, while every other value falls to
     * the remote-client default.
     */
    public final int kind;
    /**
     * Its meaning depends on the constructor that ran. Methods cast it without checks, so an
     * instance holding the wrong type fails with ClassCastException at the cast.
     */
    public Object primary;
    /**
     * Second slot, under the same rules as `primary`. Some constructors fill it from their first
     * argument rather than their last.
     */
    public Object secondary;

    /**
     * For kind 12 the statement adapter gets variant 6; any other kind gets 0. Both keep the
     * database in `primary`, where the work query methods below read it.
     */
    public MultiRoleTask(WorkDatabase_Impl database, int i) {
        this.kind = i;
        switch (i) {
            case 12:
                this.primary = database;
                this.secondary = new StatementAdapter(database, 6);
                return;
            default:
                this.primary = database;
                this.secondary = new StatementAdapter(database, 0);
                return;
        }
    }

    /**
     * Leaves both fields null, so only methods that read neither field can run on such an
     * instance.
     */
    public MultiRoleTask(int i) {
        this.kind = i;
    }

    /**
     * Always kind 1. The Internal argument is not stored.
     */
    public MultiRoleTask(String str, Checks checks, Internal internal) {
        this.kind = 1;
        this.secondary = str;
        this.primary = checks;
    }

    /**
     * Kind 10 sets up the digest role. `primary` becomes the BoundedCache that `computeDigestHex`
     * locks and reads, and `secondary` becomes a pool built with size argument 10.
     */
    public MultiRoleTask() {
        this.kind = 10;
        this.primary = new BoundedCache(0, 1000L);
        this.secondary = ObjectPools.threadSafe(10, new Internal(26));
    }

    /**
     * Kind 9 keeps the executor in `primary` and starts `secondary` as a fresh RangeState(0, 0).
     */
    public MultiRoleTask(ExecutorService executorService) {
        this.kind = 9;
        this.secondary = new RangeState(0, 0);
        this.primary = executorService;
    }

    /**
     * General form: the first argument goes to `primary` and the last to `secondary`.
     * `listChildDocuments` builds its kind 11 document entries this way.
     */
    public MultiRoleTask(final Object obj, int i, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * The leading owner argument is not stored; only obj and obj2 are kept.
     */
    public MultiRoleTask(Object owner, final Object obj, final Object obj2, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * The argument order is reversed here: obj goes to `secondary` and obj2 to `primary`, and the
     * boolean is ignored.
     */
    public MultiRoleTask(Object obj, boolean z, Object obj2, int i) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * The 4-byte buffer holds exactly one 32-bit table entry at a time for `parsePackets`. Each
     * entry is 16 bits of program number, 3 skipped bits and a 13-bit pid (16 + 3 + 13 = 32).
     */
    public MultiRoleTask(final StreamDemuxer demuxer) {
        this.kind = 15;
        this.secondary = demuxer;
        byte[] bytes = new byte[4];
        this.primary = new BitReader(bytes, bytes.length);
    }

    /**
     * Kind 17 pairs the config in `secondary` with an empty map in `primary`.
     */
    public MultiRoleTask(ActionConfig actionConfig) {
        this.kind = 17;
        this.secondary = actionConfig;
        this.primary = new HashMap();
    }

    /**
     * The mediator is only null-checked, never stored. `primary` holds the handler name that
     * `sendMessage` registers for kind 25.
     */
    public MultiRoleTask(AdapterMediator mediator, String str, JsHandler handler) {
        this.kind = 25;
        this.primary = str;
        this.secondary = handler;
        Objects.requireNonNull(mediator);
    }

    /**
     * The session is not stored. The callback goes to `secondary` and the listener to `primary`,
     * which is the layout the default branches of `handleError` and `sendMessage` read.
     */
    public MultiRoleTask(ClientSession session, ClientCallback callback, ClientListener listener) {
        this.kind = 26;
        this.secondary = callback;
        this.primary = listener;
    }

    private final void ignoreError(Throwable th) {
    }

    /**
     * Kind 24 only logs, and only when the display-logging flag is on. Kind 25 drops the error.
     * Every other kind reports it to the client in `secondary` as a RemoteError sent with
     * transaction code 2.
     */
    @Override
    public void handleError(Throwable th) {
        switch (this.kind) {
            case 24: {
                FlagKey flag = EngineFlags.OMID_DISPLAY_LOGGING;
                if (((Boolean) SettingsRegistry.instance.flags.get(flag)).booleanValue()) {
                    AppGlobals.INSTANCE.debugLogger.report("omid native display exp", th);
                }
                return;
            }
            case 25:
                break;
            default:
                try {
                    RemoteProxy client = (ClientCallback) this.secondary;
                    ErrorInfo errorInfo = ViewUtils.classify(th);
                    // A null or empty throwable message is replaced by the text from
                    // ViewUtils.classify, so the client always receives some message.
                    String message = Checks.isNullOrEmpty(th.getMessage()) ? errorInfo.message : th.getMessage();
                    RemoteError remoteError = new RemoteError(message, errorInfo.code);
                    Parcel parcel = client.obtainParcel();
                    ParcelWriter.writeParcelable(parcel, remoteError);
                    client.transact(parcel, 2);
                } catch (RemoteException e) {
                    // A RemoteException from the client is logged here rather than rethrown, so
                    // `handleError` itself never throws it.
                    AppLog2.error("Service can't call client", e);
                }
                break;
        }
    }

    /**
     * Builds a new helper on every call. The name, version and context come from the config in
     * `primary`, and the inner info is fetched again from the provider in `secondary` each time.
     */
    @Override
    public ProvidedInfo getInfo() {
        final HelperConfig config = (HelperConfig) this.primary;
        final ProvidedInfo info = (ProvidedInfo) ((InfoProvider) this.secondary).getInfo();
        final ServiceWrapper wrapper = new ServiceWrapper(29, config);
        final String name = config.name;
        final int version = config.version;
        final Context context = config.context;
        return new ConfiguredHelper(context, info, name, version, config, wrapper);
    }

    /**
     * Returns the `secondary` slot as a TrackedRequest; an instance holding anything else there
     * throws ClassCastException.
     */
    @Override
    public TrackedRequest getSecondary() {
        return (TrackedRequest) this.secondary;
    }

    /**
     * Creates a child of the controller in `primary` and binds the given value under the variable
     * name held in `secondary`. The child is returned, not the controller.
     */
    @Override
    public PremiumBillingController prepareStatement(BoundValue value) {
        final PremiumBillingController child = ((PremiumBillingController) this.primary).createChild();
        child.setLocalVariable((String) this.secondary, value);
        return child;
    }

    @Override
    public void handleEvent(TimeAdjuster timeAdjuster, ExtractorOutput output, TrackIdSource idSource) {

    }

    /**
     * Does its work only on API 31 and above. Below that, and when the package lookup or
     * certificate parsing fails or a class is missing, the callback receives an empty string. The
     * method itself always returns an empty string, so the verdict reaches the caller only through
     * the callback, which is passed to PackageSignatures.verify inside a CallbackAdapter.
     */
    public Object verifySignatures(StringCallback callback) {
        Context context = (Context) this.primary;
        SignatureConfig config = (SignatureConfig) this.secondary;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 31) {
            callback.onResult("");
            return "";
        }
        try {
            String packageName = context.getPackageName();
            CertificateFactory instance = CertificateFactory.getInstance("X.509");
            int i;
            // The configured certificate is preferred; the bundled one is the fallback.
            String[] releaseCandidates = {config.getReleaseCertificate(),  "308204433082032ba003020102020900c2e08746644a308d300d06092a864886f70d01010405003074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964301e170d3038303832313233313333345a170d3336303130373233313333345a3074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f696430820120300d06092a864886f70d01010105000382010d00308201080282010100ab562e00d83ba208ae0a966f124e29da11f2ab56d08f58e2cca91303e9b754d372f640a71b1dcb130967624e4656a7776a92193db2e5bfb724a91e77188b0e6a47a43b33d9609b77183145ccdf7b2e586674c9e1565b1f4c6a5955bff251a63dabf9c55c27222252e875e4f8154a645f897168c0b1bfc612eabf785769bb34aa7984dc7e2ea2764cae8307d8c17154d7ee5f64a51a44a602c249054157dc02cd5f5c0e55fbef8519fbe327f0b1511692c5a06f19d18385f5c4dbc2d6b93f68cc2979c70e18ab93866b3bd5db8999552a0e3b4c99df58fb918bedc182ba35e003c1b4b10dd244a8ee24fffd333872ab5221985edab0fc0d0b145b6aa192858e79020103a381d93081d6301d0603551d0e04160414c77d8cc2211756259a7fd382df6be398e4d786a53081a60603551d2304819e30819b8014c77d8cc2211756259a7fd382df6be398e4d786a5a178a4763074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964820900c2e08746644a308d300c0603551d13040530030101ff300d06092a864886f70d010104050003820101006dd252ceef85302c360aaace939bcff2cca904bb5d7a1661f8ae46b2994204d0ff4a68c7ed1a531ec4595a623ce60763b167297a7ae35712c407f208f0cb109429124d7b106219c084ca3eb3f9ad5fb871ef92269a8be28bf16d44c8d9a08e6cb2f005bb3fe2cb96447e868e731076ad45b33f6009ea19c161e62641aa99271dfd5228c5c587875ddb7f452758d661f6cc0cccb7352e424cc4365c523532f7325137593c4ae341f4db41edda0d0b1071a7c440f0fe9ea01cb627ca674369d084bd2fd911ff06cdbf2cfa10dc0f893ae35762919048c7efc64c7144178342f70581c9de573af55b390dd7fdb9418631895d5f759f30112687ff621410c069308a"};
            int length = releaseCandidates.length;
            String releaseHex = "";
            // Takes the first non-empty entry, so a null or empty configured certificate falls
            // back to the embedded one.
            for (i = 0; i < length; i++) {
                String candidate = releaseCandidates[i];
                if (!TextUtils.isEmpty(candidate)) {
                    releaseHex = candidate;
                    break;
                }
            }
            TextEncoding encoding = TextEncoding.HEX;
            // The chosen hex text is decoded to bytes for the X.509 factory. Bytes that do not
            // form a certificate make generateCertificate throw CertificateException, which ends
            // in the empty-string callback.
            byte[] releaseBytes = encoding.lowerCase().decode(releaseHex);
            ArrayList certificates = new ArrayList();
            certificates.add(instance.generateCertificate(new ByteArrayInputStream(releaseBytes)));

            // On any build type other than "user", a second certificate is accepted. It is picked
            // the same way, from the configured debug value or its embedded fallback, so user
            // builds check against one certificate and other builds against two.
            if (!Build.TYPE.equals("user")) {
                int j;
                String[] debugCandidates = {config.getDebugCertificate(), "308204a830820390a003020102020900d585b86c7dd34ef5300d06092a864886f70d0101040500308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d301e170d3038303431353233333635365a170d3335303930313233333635365a308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d30820120300d06092a864886f70d01010105000382010d00308201080282010100d6ce2e080abfe2314dd18db3cfd3185cb43d33fa0c74e1bdb6d1db8913f62c5c39df56f846813d65bec0f3ca426b07c5a8ed5a3990c167e76bc999b927894b8f0b22001994a92915e572c56d2a301ba36fc5fc113ad6cb9e7435a16d23ab7dfaeee165e4df1f0a8dbda70a869d516c4e9d051196ca7c0c557f175bc375f948c56aae86089ba44f8aa6a4dd9a7dbf2c0a352282ad06b8cc185eb15579eef86d080b1d6189c0f9af98b1c2ebd107ea45abdb68a3c7838a5e5488c76c53d40b121de7bbd30e620c188ae1aa61dbbc87dd3c645f2f55f3d4c375ec4070a93f7151d83670c16a971abe5ef2d11890e1b8aef3298cf066bf9e6ce144ac9ae86d1c1b0f020103a381fc3081f9301d0603551d0e041604148d1cc5be954c433c61863a15b04cbc03f24fe0b23081c90603551d230481c13081be80148d1cc5be954c433c61863a15b04cbc03f24fe0b2a1819aa48197308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d820900d585b86c7dd34ef5300c0603551d13040530030101ff300d06092a864886f70d0101040500038201010019d30cf105fb78923f4c0d7dd223233d40967acfce00081d5bd7c6e9d6ed206b0e11209506416ca244939913d26b4aa0e0f524cad2bb5c6e4ca1016a15916ea1ec5dc95a5e3a010036f49248d5109bbf2e1e618186673a3be56daf0b77b1c229e3c255e3e84c905d2387efba09cbf13b202b4e5a22c93263484a23d2fc29fa9f1939759733afd8aa160f4296c2d0163e8182859c6643e9c1962fa0c18333335bc090ff9a6b22ded1ad444229a539a94eefadabd065ced24b3e51e5dd7b66787bef12fe97fba484c423fb4ff8cc494c02f0f5051612ff6529393e8e46eac5bb21f277c151aa5f2aa627d1e89da70ab6033569de3b9897bfff7ca9da3e1243f60b"};
                String debugHex = "";
                int debugLength = debugCandidates.length;
                for (j = 0; j < debugLength; j++) {
                    String candidate = debugCandidates[j];
                    if (!TextUtils.isEmpty(candidate)) {
                        debugHex = candidate;
                        break;
                    }
                }
                certificates.add(instance.generateCertificate(new ByteArrayInputStream(encoding.lowerCase().decode(debugHex))));
            }

            PackageSignatures.verify(context.getPackageManager(), packageName, certificates, new CallbackAdapter(2, callback));
        } catch (PackageManager.NameNotFoundException | CertificateException | NoClassDefFoundError unused) {
            callback.onResult("");
        }
        return "";
    }

    /**
     * Queries the provider for only the document_id column of the URI in `secondary`. Any
     * exception is logged and read as "absent", including the NullPointerException from getCount
     * when the query returns a null cursor.
     */
    public boolean documentExists() {
        StorageActivity storageActivity = (StorageActivity) this.primary;
        Uri uri = (Uri) this.secondary;
        ContentResolver contentResolver = storageActivity.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{"document_id"}, null, null, null);
            return cursor.getCount() > 0;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return false;
        } finally {
            // Runs on every path, so the cursor is released whether the query found rows, found
            // none or threw.
            DocumentsHelper.closeQuietly(cursor);
        }
    }

    /**
     * Returns a new ContextClient on each call. It combines the context held in `primary` with
     * whatever the dispatch holder in `secondary` supplies at that moment.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ContextHolder) this.primary).value;
        Object provider = ((DispatchHolder) this.secondary).get();
        return new ContextClient(context, (ClientProvider) provider);
    }

    /**
     * Passes the state and detail stored in the snapshot in `primary`, plus the throwable held in
     * `secondary`, to the listener given as the argument.
     */
    @Override
    public void acceptResult(Object obj) {
        StateSnapshot snapshot = (StateSnapshot) this.primary;
        ((StateListener) obj).onStateChanged((LifecycleState) snapshot.state, snapshot.detail, (Throwable) this.secondary);
    }

    /**
     * Returns SUCCESS as soon as the thread has been started. How the sync itself turns out is
     * never reflected in the returned status.
     */
    @Override
    public SyncStatus startSync(String str) {
        SyncThread syncThread = new SyncThread((SyncHost) this.secondary, (Context) this.primary, str);
        syncThread.start();
        return SyncStatus.SUCCESS;
    }

    /**
     * Lists the work_spec_id of every dependency row whose prerequisite is the given id. A null id
     * binds SQL NULL, and because "= NULL" is never true in SQL, the list then comes back empty.
     */
    public ArrayList getDependentWorkIds(String str) {
        WorkDatabase database = (WorkDatabase_Impl) this.primary;
        BoundQuery query = BoundQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        database.b();
        Cursor cursor = database.query(query);
        try {
            // The list is sized from the row count up front, so it doesn't grow while it is being
            // filled.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query acquired above is released even if reading a row
            // throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the hex form of the key's digest and computes it only on a cache miss. The cache in
     * `primary` is locked only around get and put, so two threads that miss at the same time both
     * compute the value and the later put wins. The put also runs on a hit.
     */
    public String computeDigestHex(CacheKey key) {
        String str;
        BoundedCache cache = (BoundedCache) this.primary;
        synchronized (cache) {
            str = (String) ((BoundedCache) this.primary).get(key);
        }
        if (str == null) {
            GameDatabase gameDatabase = (GameDatabase) this.secondary;
            // The digest holder is borrowed from the object in `secondary` and handed back in
            // finally, so an exception while hashing still returns it.
            DigestHolder holder = (DigestHolder) gameDatabase.acquire();
            try {
                key.updateDigest(holder.digest);
                byte[] digest = holder.digest.digest();
                char[] buffer = HexChars.BUFFER;
                // The hex buffer is a shared static array, so filling it and copying it into the
                // String both happen under its lock.
                synchronized (buffer) {
                    for (int i = 0; i < digest.length; i++) {
                        byte b = digest[i];
                        int i2 = i * 2;
                        char[] digits = HexChars.DIGITS;
                        // Each byte fills two slots, high nibble first, then low nibble. For
                        // example, byte 0xA7 at index 3 writes DIGITS[10] to slot 6 and DIGITS[7]
                        // to slot 7. The & 255 stops negative bytes from sign-extending before the
                        // shift.
                        buffer[i2] = digits[(b & 255) >>> 4];
                        buffer[i2 + 1] = digits[b & 15];
                    }
                    str = new String(buffer);
                }
            } finally {
                gameDatabase.release(holder);
            }
        }
        synchronized (cache) {
            ((BoundedCache) this.primary).put(key, str);
        }
        return str;
    }

    /**
     * Uses the same query pattern as `getDependentWorkIds` and returns each distinct tag of one
     * work spec once. A null id likewise gives an empty list.
     */
    public ArrayList getWorkTags(String str) {
        WorkDatabase database = (WorkDatabase_Impl) this.primary;
        BoundQuery query = BoundQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        database.b();
        Cursor cursor = database.query(query);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Walks one table section. It proceeds only when the first K() call returns 0 and a second K()
     * call returns a value with bit 0x80 set. It then calls G(6) and treats B() divided by 4 as
     * the number of 4-byte entries.
     */
    @Override
    public void parsePackets(ParsableByteArray packet) {
        StreamDemuxer demuxer = (StreamDemuxer) this.secondary;
        if (packet.K() == 0 && !((packet.K() & 128) == 0)) {
            packet.G(6);
            // For example, a B() of 12 gives 3 entries; H copies each one into the 4-byte
            // BitReader buffer, which is then rewound to position 0.
            int entryCount = packet.B() / 4;
            for (int i = 0; i < entryCount; i++) {
                BitReader bitReader = (BitReader) this.primary;
                packet.H(bitReader.data, 0,  4);
                bitReader.setPosition(0);
                int programNumber = bitReader.readBits(16);
                bitReader.skipBits(3);
                // For program number 0 the remaining 13 bits are skipped without being read as a
                // pid, so that entry adds no reader.
                if (programNumber == 0) {
                    bitReader.skipBits(13);
                } else {
                    int pid = bitReader.readBits(13);
                    // A pid that already has a reader keeps it; only a new pid gets a
                    // SectionParser tied to the demuxer and that pid.
                    if (demuxer.readers.get(pid) == null) {
                        SectionParser sectionParser = new SectionParser(new TableReader(demuxer, pid));
                        demuxer.readers.put(pid, sectionParser);
                    }
                }
            }
            // Key 0 is removed from the reader map only after every entry has been handled.
            demuxer.readers.remove(0);
        }
    }

    /**
     * Kind 24 attaches the view in `primary` to the session passed in. Kind 25 registers the
     * handler from `secondary`, under the name in `primary`, on the given web view. Every other
     * kind sends the string, followed by the listener from `primary`, to the client in `secondary`
     * with transaction code 1.
     */
    @Override
    public void sendMessage(Object obj) {
        switch (this.kind) {
            case 24:
                ((ViewTracker) this.secondary).attach((View) this.primary, (TrackedSession) obj);
                return;
            case 25:
                ((AdWebView) obj).registerHandler((String) this.primary, (JsHandler) this.secondary);
                return;
            default: {
                String str = (String) obj;
                try {
                    RemoteProxy client = (ClientCallback) this.secondary;
                    ClientListener listener = (ClientListener) this.primary;
                    Parcel parcel = client.obtainParcel();
                    parcel.writeString(str);
                    ParcelWriter.writeParcelable(parcel, listener);
                    client.transact(parcel, 1);
                } catch (RemoteException e) {
                    AppLog2.error("Service can't call client", e);
                }
                return;
            }
        }
    }

    /**
     * Logs one line naming the adapter class and the error's code, message and domain, then
     * notifies the listener in `primary` through three callbacks in turn. Kind 18 takes the
     * adapter object straight from `secondary`; other kinds read it from the holder in
     * `secondary`.
     */
    @Override
    public void onAdLoadFailed(final LoadError error) {
        int i = this.kind;
        if (i == 18) {
            try {
                String canonicalName = ((AdapterBase) this.secondary).getClass().getCanonicalName();
                int code = error.code;
                String message = error.message;
                String domain = error.domain;
                // The capacity adds the lengths of the four values to the literal lengths 41, 17
                // and 16. For class "a.B", code 3, message "x" and domain "d" that is
                // 3+41+1+17+1+16+1 = 80, exactly the length of the final text.
                StringBuilder sb = new StringBuilder(String.valueOf(canonicalName).length() + 41 + String.valueOf(code).length() + 17 + String.valueOf(message).length() + 16 + String.valueOf(domain).length());
                sb.append(canonicalName);
                sb.append("failed to load mediation ad: ErrorCode = ");
                sb.append(code);
                sb.append(". ErrorMessage = ");
                sb.append(message);
                sb.append(". ErrorDomain = ");
                sb.append(domain);
                AppLog2.info(sb.toString());
                MediationListener listener = (MediationListener) this.primary;
                // The three callbacks run in this order, and a RemoteException from any of them
                // skips the ones after it.
                listener.onFailedWithError(error.toErrorInfo());
                listener.onFailedWithCode(code, message);
                listener.onFailed(code);
            } catch (RemoteException e) {
                AppLog2.warn("", e);
            }
        } else {
            try {
                String canonicalName = ((AdapterHolder) this.secondary).adapter.getClass().getCanonicalName();
                int code = error.code;
                String message = error.message;
                String domain = error.domain;
                // Uses the same capacity arithmetic as the kind 18 branch; only the source of the
                // adapter class differs.
                StringBuilder sb = new StringBuilder(String.valueOf(canonicalName).length() + 41 + String.valueOf(code).length() + 17 + String.valueOf(message).length() + 16 + String.valueOf(domain).length());
                sb.append(canonicalName);
                sb.append("failed to load mediation ad: ErrorCode = ");
                sb.append(code);
                sb.append(". ErrorMessage = ");
                sb.append(message);
                sb.append(". ErrorDomain = ");
                sb.append(domain);
                AppLog2.info(sb.toString());
                MediationListener listener = (MediationListener) this.primary;
                listener.onFailedWithError(error.toErrorInfo());
                listener.onFailedWithCode(code, message);
                listener.onFailed(code);
            } catch (RemoteException e) {
                AppLog2.warn("", e);
            }
        }
    }

    /**
     * Passes the IO failure to the handler in `primary` together with the listener owner in
     * `secondary`. Anything the delivery throws goes to Checks.throwIfFatal first; what it lets
     * through is printed, not propagated.
     */
    @Override
    public void onFailure(HttpCall call, IOException iOException) {
        try {
            ((RequestHandler) this.primary).deliverFailure((ListenerOwner) this.secondary, iOException);
        } catch (Throwable th) {
            Checks.throwIfFatal(th);
            th.printStackTrace();
        }
    }

    /**
     * Converts the response before delivering it. If conversion throws, the throwable is delivered
     * as a failure and the success delivery is skipped, so only one of the two outcomes is ever
     * attempted.
     */
    @Override
    public void onResponse(HttpCall call, ResultStatus resultStatus) {
        RequestHandler handler = (RequestHandler) this.primary;
        ListenerOwner listenerOwner = (ListenerOwner) this.secondary;
        ChunkTable table;
        try {
            table = listenerOwner.convert(resultStatus);
        } catch (Throwable th) {
            Checks.throwIfFatal(th);
            try {
                handler.deliverFailure(listenerOwner, th);
            } catch (Throwable th2) {
                Checks.throwIfFatal(th2);
                th2.printStackTrace();
            }
            return;
        }
        try {
            handler.deliverResponse(listenerOwner, table);
        } catch (Throwable th) {
            Checks.throwIfFatal(th);
            th.printStackTrace();
        }
    }

    /**
     * Kind 18 rejects success by throwing ClassCastException. Other kinds store the loaded ad on
     * the holder in `secondary` before calling onLoaded. A callback wrapping the listener is
     * returned even when onLoaded fails remotely.
     */
    @Override
    public Object onSuccess(Object obj) {
        int i = this.kind;
        if (i == 18) {
            throw new ClassCastException();
        }
        MediationListener listener = (MediationListener) this.primary;
        com.google.ads.mediation.applovin.d loadedAd = (com.google.ads.mediation.applovin.d) obj;
        try {
            ((AdapterHolder) this.secondary).loadedAd = loadedAd;
            listener.onLoaded();
        } catch (RemoteException e) {
            AppLog2.warn("", e);
        }
        return new LoadedAdCallback(listener);
    }

    /**
     * Lists the children of the document in `secondary` and wraps each child URI as a new kind 11
     * instance that shares the same activity. A failing query is logged, and the result holds
     * whatever children were read before the failure, possibly none.
     */
    public MultiRoleTask[] listChildDocuments() {
        StorageActivity storageActivity = (StorageActivity) this.primary;
        ContentResolver contentResolver = storageActivity.getContentResolver();
        Uri uri = (Uri) this.secondary;
        // The child-list URI is built from the URI and its own document id.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
            while (cursor.moveToNext()) {
                // Each child id is turned back into a full document URI under the same tree, so
                // each new instance can run these same queries.
                arrayList.add(DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0)));
            }
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            if (cursor != null) {
                // Runtime failures while closing propagate; checked ones are ignored.
                try {
                    DocumentsHelper.closeQuietly(cursor);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
        }
        Uri[] uris = (Uri[]) arrayList.toArray(new Uri[arrayList.size()]);
        MultiRoleTask[] documentFiles = new MultiRoleTask[uris.length];
        for (int i = 0; i < uris.length; i++) {
            documentFiles[i] = new MultiRoleTask(storageActivity, 11, uris[i]);
        }
        return documentFiles;
    }

    /**
     * Sets the adapter's enabled flag first, then initializes its delegate with the wrapped
     * context. Any throwable from that initialization reaches the caller as an
     * InitializationException whose cause is the original throwable.
     */
    @Override
    public void initialize(boolean z, Context context, InitListener listener) throws InitializationException {
        try {
            SdkAdapter adapter = (SdkAdapter) ((AdapterRef) this.primary).adapter;
            adapter.setEnabled(z);
            try {
                adapter.delegate.initialize(new WrappedObject(context));
            } catch (Throwable th) {
                throw new AdapterException(th);
            }
        } catch (AdapterException e) {
            throw new InitializationException(e.getCause());
        }
    }

    /**
     * Wraps the collector so that the predicate in `secondary` filters values coming from the
     * upstream flow in `primary`. The suspension marker is returned as is, so the caller can
     * resume later; a collection that completes returns the unit value.
     */
    @Override
    public Object collect(Collector collector, ContinuationHandle continuation) {
        ValueRef ref = new ValueRef();
        Object result = ((UpstreamFlow) this.primary).collect(new FilteringCollector(ref, collector, (ValuePredicate) this.secondary), continuation);
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Reads the first id attribute, parses the entries that follow into one group, and stores that
     * group in the SparseArray in `secondary` under the id. Without an id attribute nothing is
     * parsed or stored.
     */
    public void parseConstraintSet(Context context, XmlResourceParser xmlResourceParser) {
        ConstraintGroup group = new ConstraintGroup();
        int attributeCount = xmlResourceParser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            if ("id".equals(xmlResourceParser.getAttributeName(i))) {
                String attributeValue = xmlResourceParser.getAttributeValue(i);
                int identifier;
                if (attributeValue.contains("/")) {
                    // 47 is the character code of '/', so "@+id/main" looks up the resource name
                    // "main" in this package. A name that isn't found gives getIdentifier's 0,
                    // which does not trigger the numeric fallback below.
                    String idName = attributeValue.substring(attributeValue.indexOf(47) + 1);
                    identifier = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                } else {
                    identifier = -1;
                }
                // A value without a slash is read as a number after its first character, so "@5"
                // gives 5. A non-numeric remainder throws NumberFormatException out of the method,
                // and a one-character value only logs and keeps -1.
                if (identifier == -1) {
                    if (attributeValue.length() > 1) {
                        identifier = Integer.parseInt(attributeValue.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                try {
                    int eventType = xmlResourceParser.getEventType();
                    ConstraintEntry entry = null;
                    // 0 = start of document, 1 = end of document, 2 = start tag, 3 = end tag
                    for (; eventType != 1; eventType = xmlResourceParser.next()) {
                        if (eventType != 0) {
                            if (eventType != 2) {
                                if (eventType == 3) {
                                    String name = xmlResourceParser.getName();
                                    if ("ConstraintSet".equals(name)) {
                                        // The set's own end tag stops the loop, so later siblings
                                        // in the same file are left for the caller.
                                        break;
                                    }
                                    // A Constraint or Guideline entry is stored under its viewId
                                    // only on its end tag, which also clears entry for the next one.
                                    if (name.equalsIgnoreCase("Constraint") || name.equalsIgnoreCase("Guideline")) {
                                        group.constraints.put(entry.viewId, entry);
                                        entry = null;
                                    }
                                }
                            } else {
                                // Layout, Motion, PropertySet, Transform and CustomAttribute fill
                                // the current entry and throw if no Constraint, Guideline or
                                // Barrier start tag opened one. Guideline and Barrier also flag
                                // the new entry's layout: isGuideline for the first, helperType 1
                                // for the second. Unknown tags are ignored.
                                switch (xmlResourceParser.getName()) {
                                    case "Layout":
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        entry.layout.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    case "Motion":
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        entry.motion.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    case "PropertySet":
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        entry.properties.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    case "Transform":
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        entry.transform.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    case "Guideline":
                                        entry = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                        entry.layout.isGuideline = true;
                                        break;
                                    case "Barrier":
                                        entry = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                        entry.layout.helperType = 1;
                                        break;
                                    case "CustomAttribute":
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        AttributeValues.parseInto(context, xmlResourceParser, entry.customAttributes);
                                        break;
                                    case "Constraint":
                                        entry = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            xmlResourceParser.getName();
                        }
                    }
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                ((SparseArray) this.secondary).put(identifier, group);
                return;
            }
        }
    }

    /**
     * Sends an onError event carrying the message and the action name held in `secondary`. If the
     * web view in `primary` is null, the payload is built but never dispatched.
     */
    public void dispatchError(final String str) {
        try {
            JSONObject object = new JSONObject().put("message", str).put("action", (String) this.secondary);
            EventDispatcher dispatcher = (AdWebView) this.primary;
            if (dispatcher != null) {
                dispatcher.dispatchEvent("onError", object);
            }
        } catch (JSONException e) {
            AppLog2.warn("Error occurred while dispatching error event.", e);
        }
    }

    /**
     * The payload keys are x, y, width and height, filled from the four arguments in order.
     */
    public void dispatchSizeChanged(final int i, final int i2, final int i3, final int i4) {
        try {
            ((AdWebView) this.primary).dispatchEvent("onSizeChanged", new JSONObject().put("x", i).put("y", i2).put("width", i3).put("height", i4));
        } catch (JSONException e) {
            AppLog2.warn("Error occurred while dispatching size change.", e);
        }
    }

    /**
     * Sends a single-key payload under "state" to the web view in `primary`.
     */
    public void dispatchStateChanged(final String str) {
        try {
            ((AdWebView) this.primary).dispatchEvent("onStateChanged", new JSONObject().put("state", str));
        } catch (JSONException e) {
            AppLog2.warn("Error occurred while dispatching state change.", e);
        }
    }

    /**
     * The density is widened to double for JSONObject.put, which throws JSONException for NaN or
     * infinite values; that exception is logged, not propagated.
     */
    public void dispatchScreenInfo(final int i, final int i2, final int i3, final int i4, final float f, final int i5) {
        try {
            ((AdWebView) this.primary).dispatchEvent("onScreenInfoChanged", new JSONObject().put("width", i).put("height", i2).put("maxSizeWidth", i3).put("maxSizeHeight", i4).put("density", (double) f).put("rotation", i5));
        } catch (JSONException e) {
            AppLog2.warn("Error occurred while obtaining screen information.", e);
        }
    }

    /**
     * Writes the request into a parcel obtained from the service in the connection holder in
     * `primary`, then sends it with transaction code 1. Unlike the other remote calls in this
     * class, a RemoteException here propagates to the caller.
     */
    @Override
    public void sendData() throws RemoteException {
        final ServiceConnectionHolder holder = (ServiceConnectionHolder) this.primary;
        final ServiceRequest request = (ServiceRequest) this.secondary;
        final RemoteProxy service = (RemoteService) holder.service;
        final Parcel parcel = service.obtainParcel();
        ParcelWriter.writeInterface(parcel, request);
        service.transact(parcel, 1);
    }
}
