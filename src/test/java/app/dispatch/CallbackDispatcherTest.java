/*
 * Exercises CallbackDispatcher, which wraps a target object and an int kind; the tests show that
 * what then, apply, get, handleReference, onComplete, onFailure, onSuccess, create and
 * handleKeyEvent do depends on that target's type and that kind. Each test builds a dispatcher
 * around a real or hand-made target, drives one method with completed tasks or plain values, and
 * checks the effect on the target or on the got list. Tasks.forResult and Tasks.forException give
 * tasks that are already complete, so most results can be read straight away. Only the streaming
 * test has to wait, on an executor.
 */
package app.dispatch;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.functions.FunctionsException;
import auth.ActionCodeCheck;
import auth.EmailActionInfo;
import auth.SignInResult;
import auth.TokenAuthProvider;
import authbridge.ActionCodeDetails;
import authbridge.OptionalReply;
import autherror.AuthError;
import autherror.AuthErrorType;
import authflow.FlowCallback;
import authreply.TaskReply;
import callable.CallContext;
import callable.CallContextProvider;
import callable.CallErrorCode;
import callable.CallException;
import callable.StreamingCall;
import callback.ResultCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import component.ComponentKey;
import component.ComponentLookup;
import credentials.ClearStateCallback;
import credentials.CredentialCallback;
import datastore.Datastore;
import db.DbErrorCode;
import db.DbException;
import db.DocumentIndex;
import engine.DocumentQuery;
import engine.ReadTransaction;
import heartbeat.DataEncoder;
import heartbeat.HeartBeatController;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import keyevent.KeyEventResponse;
import listener.SuccessCallback;
import local.Backfiller;
import local.DocumentsView;
import local.IndexManager;
import local.LocalStore;
import local.OverlayCache;
import local.RemoteCache;
import model.Document;
import model.IndexOffset;
import model.Version;
import mutation.Mutation;
import mutation.Overlay;
import mutation.PatchMutation;
import okhttp3.Dispatcher;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import platform.AppInstance;
import proto.CommitReply;
import useragent.UserAgentSource;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {

    /**
     * Everything the callbacks and Replies receive, in arrival order; assertions compare the whole
     * list, so order matters. JUnit makes a new test instance per method, so entries never carry
     * over between tests.
     */
    private final List<Object> got = new ArrayList<>();

    // The host's reply to a call: records what it is sent.
    private final class Replies implements TaskReply, OptionalReply {

        @Override
        public void success(Object result) {
            got.add(result);
        }

        @Override
        public void complete() {
            // Records a fixed marker so a reply with no value stays distinct from success(null).
            got.add("complete");
        }

        @Override
        public void error(Object error) {
            got.add(error);
        }
    }

    /**
     * A null data map is how these tests build a document that does not exist: the read test
     * records it as Version.NONE and the query test never matches it.
     */
    private static Document doc(String key, long version, Map data) {
        return new Document(key, new Version(version), data);
    }

    @Test
    public void thenKeepsTheFirstReadVersionOfEachDocument() throws Exception {
        ReadTransaction transaction = new ReadTransaction();
        // Kind 3 with a ReadTransaction records the version of each document a read returns.
        CallbackDispatcher reads = new CallbackDispatcher(transaction, 3);
        // c/a appears twice at version 5 with different data; the repeat is accepted because only
        // the version is compared against the first read.
        Task<Object> task = Tasks.forResult(List.of(doc("c/a", 5, Map.of()), doc("c/b", 2, null), doc("c/a", 5, Map.of("n", 1))));
        // then hands back the very task it was given, so it can sit in a task chain without
        // altering the result.
        assertSame(task, reads.then(task));
        // c/b had version 2 but null data, so it is recorded as Version.NONE rather than 2.
        assertEquals(Map.of("c/a", new Version(5), "c/b", Version.NONE), transaction.readVersions);
        // c/a read again at version 6 disagrees with the recorded 5, which raises DbException.
        assertThrows(DbException.class, () -> reads.then(Tasks.forResult(List.of(doc("c/a", 6, Map.of())))));
        assertThrows(AssertionError.class, () -> reads.then(Tasks.forResult(List.of(Document.newInvalidDocument("c/d")))));
        Task<Object> failed = Tasks.forException(new IllegalStateException());
        // A failed task is returned as it is; its exception is not thrown here.
        assertSame(failed, reads.then(failed));
    }

    @Test
    public void thenDecodesTheCommitOrDropsTheTokenWhenUnauthenticated() throws Exception {
        Datastore.Channel channel = new Datastore.Channel("token");
        // Kind 0 with a Datastore decodes a commit reply or handles a failed commit.
        CallbackDispatcher commit = new CallbackDispatcher(new Datastore(channel), 0);
        // CommitReply(100, 7, 0) decodes to [Version(7), Version(100)], so the second argument
        // comes first in the list.
        assertEquals(List.of(new Version(7), new Version(100)), commit.then(Tasks.forResult(new CommitReply(100, 7, 0))));
        IllegalStateException other = new IllegalStateException();
        // Any failure other than UNAUTHENTICATED is rethrown as the same object and leaves the
        // channel token alone.
        assertSame(other, assertThrows(IllegalStateException.class, () -> commit.then(Tasks.forException(other))));
        assertEquals("token", channel.token);
        DbException unauthenticated = new DbException("expired", DbErrorCode.UNAUTHENTICATED);
        // UNAUTHENTICATED is rethrown too, but only after the channel token has been set to null,
        // as the next line checks.
        assertSame(unauthenticated, assertThrows(DbException.class, () -> commit.then(Tasks.forException(unauthenticated))));
        assertNull(channel.token);
    }

    @Test
    public void applyMatchesTheQueryOrLooksUpTheIndex() {
        // Kind 5 with DocumentQuery("c") tests whether a document belongs to collection c.
        CallbackDispatcher query = new CallbackDispatcher(new DocumentQuery("c"), 5);
        assertEquals(true, query.apply(doc("c/a", 1, Map.of())));
        assertEquals(false, query.apply(doc("d/a", 1, Map.of())));
        // c/b is in the collection but has null data, so it does not match.
        assertEquals(false, query.apply(doc("c/b", 1, null)));
        // Kind 0 with a DocumentIndex on field f compares each document's f with the reference
        // document's f, which is 1: f=1 matches and f=2 does not.
        CallbackDispatcher index = new CallbackDispatcher(new DocumentIndex("f", doc("c/a", 1, Map.of("f", 1))), 0);
        assertEquals(true, index.apply(doc("c/b", 1, Map.of("f", 1))));
        assertEquals(false, index.apply(doc("c/c", 1, Map.of("f", 2))));
    }

    @Test
    public void getBackfillsGroupsWithinTheBudget() {
        RemoteCache remote = new RemoteCache(doc("a/1", 1, Map.of("x", 1)), doc("a/2", 2, Map.of("x", 2)), doc("b/1", 3, Map.of("y", 1)));
        // A patch of a cached document below the offset, and a set of a document the cache lacks.
        OverlayCache overlays = new OverlayCache(new Overlay(new PatchMutation("a/1", Map.of("x", 9)), 8), new Overlay(new Mutation("a/3", Map.of("z", 1)), 9));
        // Two collection groups, a and b; minOffset reads back the offset stored for each.
        IndexManager manager = new IndexManager("a", "b");
        // Group a has indexed up to read time 1, key a/1 and batch 7. a/1's remote copy is
        // therefore old, but its patch at batch 8 is new.
        manager.updateCollectionGroup("a", new IndexOffset(new Version(1), "a/1", 7));
        // Group b starts from the empty offset, with no read time and an empty key, so b/1 still
        // needs indexing.
        manager.updateCollectionGroup("b", new IndexOffset(Version.NONE, "", 5));
        LocalStore store = new LocalStore(manager, new DocumentsView(remote, overlays));
        // Budget 3: a/1 (through its batch-8 patch), a/2 (read time 2 > 1) and a/3 (found only in
        // the batch-9 overlay) use the whole budget, so b is left for a later call; get returns
        // the count indexed.
        assertEquals(3, new CallbackDispatcher(new Backfiller(new Backfiller.IndexSource(store), new Backfiller.ViewSource(store), 3), 0).get());
        // Indexed documents carry their overlays, so a/1 shows x=9 rather than its remote x=1.
        assertEquals(List.of(Map.of("x", 9), Map.of("x", 2), Map.of("z", 1)), manager.indexed.stream().map(indexed -> ((Document) indexed).data).toList());
        IndexOffset a = manager.minOffset("a");
        // a's new offset takes the read time and key of a/2, the newest remote document, and batch
        // 9 from the newest overlay.
        assertEquals(List.of(new Version(2), "a/2", 9), List.of(a.readTime, a.documentKey, a.batchId));
        // b was not reached, so its offset key is still empty.
        assertEquals("", manager.minOffset("b").documentKey);
        // b, then a with nothing new; b handed back again ends the call.
        assertEquals(1, new CallbackDispatcher(new Backfiller(new Backfiller.IndexSource(store), new Backfiller.ViewSource(store), 10), 0).get());
        // b's offset moves to b/1. Its batch id stays 5 because b has no overlays.
        assertEquals(List.of("b/1", 5), List.of(manager.minOffset("b").documentKey, manager.minOffset("b").batchId));
        // a had nothing new in the second call, so its batch id stays 9.
        assertEquals(9, manager.minOffset("a").batchId);
    }

    @Test
    public void handleReferenceByKind() {
        // Kind 0 with AppCheckCredentials accepts a null provider. A String fails with
        // ClassCastException, so the reference's value is cast to a provider type.
        CallbackDispatcher appCheck = new CallbackDispatcher(new AppCheckCredentials(), 0);
        appCheck.handleReference(() -> null);
        assertThrows(ClassCastException.class, () -> appCheck.handleReference(() -> "provider"));
        AuthCredentials credentials = new AuthCredentials();
        List<Runnable> listeners = new ArrayList<>();
        TokenAuthProvider provider = listeners::add;
        // Kind 1 stores the provider and registers tokenListener with it, which is how the
        // provider lambda captures it. It also counts one token change at once.
        new CallbackDispatcher(credentials, 1).handleReference(() -> provider);
        assertSame(provider, credentials.authProvider);
        assertEquals(1, credentials.tokenChanges);
        // Running the captured listener stands for a token change from the provider and brings the
        // count to 2.
        listeners.get(0).run();
        assertEquals(2, credentials.tokenChanges);
        CallContextProvider holder = new CallContextProvider();
        holder.appCheckRef.set("old");
        // Kind 2: a value of the wrong type throws before appCheckRef is touched, so "old"
        // survives.
        assertThrows(ClassCastException.class, () -> new CallbackDispatcher(holder, 2).handleReference(() -> "provider"));
        assertEquals("old", holder.appCheckRef.get());
        // A null provider still throws NullPointerException, but only after appCheckRef has
        // already been cleared, as the next line shows.
        assertThrows(NullPointerException.class, () -> new CallbackDispatcher(holder, 2).handleReference(() -> null));
        assertNull(holder.appCheckRef.get());
    }

    @Test
    public void onCompleteRepliesTheResultOrTheMappedError() {
        Replies replies = new Replies();
        // Kind 22 answers a successful void task with complete() instead of success(null).
        new CallbackDispatcher(replies, 22).onComplete(Tasks.forResult(null));
        // Kind 26 turns the FunctionsException into a three-item error: a fixed code string, the
        // exception's message, and null details.
        new CallbackDispatcher(replies, 26).onComplete(Tasks.forException(new FunctionsException("denied", null)));
        // Kinds 23 and 25 both turn a SignInResult into a map with uid and email keys.
        new CallbackDispatcher(replies, 23).onComplete(Tasks.forResult(new SignInResult("u1", "a@x")));
        new CallbackDispatcher(replies, 25).onComplete(Tasks.forResult(new SignInResult("u2", "b@x")));
        // Kind 27 replies the result unchanged.
        new CallbackDispatcher(replies, 27).onComplete(Tasks.forResult("code"));
        assertEquals(Arrays.asList("complete", Arrays.asList("firebase_functions", "denied", null), Map.of("uid", "u1", "email", "a@x"), Map.of("uid", "u2", "email", "b@x"), "code"), this.got);
    }

    @Test
    public void onCompleteMapsEachActionCodeOperation() {
        CallbackDispatcher check = new CallbackDispatcher(new Replies(), 0);
        EmailActionInfo info = new EmailActionInfo("new@x", "old@x");
        // Operation codes 0, 1, 2, 4, 5 and 6 map in that order to the six names asserted below.
        for (int operation : new int[]{0, 1, 2, 4, 5, 6}) {
            check.onComplete(Tasks.forResult(new ActionCodeCheck(operation, info)));
        }
        List<String> replied = new ArrayList<>();
        for (Object reply : this.got) {
            ActionCodeDetails details = (ActionCodeDetails) reply;
            replied.add(details.operation + " " + details.data.email + " " + details.data.previousEmail);
        }
        // Which emails are carried depends on the operation. The new email is carried for all but
        // EMAIL_SIGN_IN and REVERT_SECOND_FACTOR_ADDITION, and the previous email only for
        // RECOVER_EMAIL and VERIFY_AND_CHANGE_EMAIL.
        assertEquals(List.of("PASSWORD_RESET new@x null", "VERIFY_EMAIL new@x null", "RECOVER_EMAIL new@x old@x", "EMAIL_SIGN_IN null null", "VERIFY_AND_CHANGE_EMAIL new@x old@x", "REVERT_SECOND_FACTOR_ADDITION null null"), replied);
        // Code 3 has no mapping and throws IllegalStateException instead of replying.
        assertThrows(IllegalStateException.class, () -> check.onComplete(Tasks.forResult(new ActionCodeCheck(3, info))));
    }

    @Test
    public void onFailureReportsAnAuthorizeFailure() {
        // The FlowCallback cast makes the lambda the flow callback; the exception reaches it
        // wrapped as an AuthError of type AUTHORIZE_FAILURE that keeps the message.
        new CallbackDispatcher((FlowCallback) this.got::add, 0).onFailure(new Exception("denied"));
        AuthError error = (AuthError) this.got.get(0);
        assertEquals(List.of(AuthErrorType.AUTHORIZE_FAILURE, "denied"), List.of(error.type, error.message));
    }

    @Test
    public void onSuccessReachesTheCallbackOfItsKind() {
        // Each cast picks the single-method callback interface the lambda implements. Kinds 8, 9,
        // 12, 15 and 0 each hand the value on unchanged.
        new CallbackDispatcher((ClearStateCallback) this.got::add, 8).onSuccess("cleared");
        new CallbackDispatcher((CredentialCallback) this.got::add, 9).onSuccess("credential");
        new CallbackDispatcher((ResultCallback) this.got::add, 12).onSuccess("result");
        new CallbackDispatcher((ResultCallback) this.got::add, 15).onSuccess("result");
        new CallbackDispatcher((SuccessCallback) this.got::add, 0).onSuccess("success");
        assertEquals(List.of("cleared", "credential", "result", "result", "success"), this.got);
    }

    @Test
    public void onCompleteStreamsTheCall() throws Exception {
        MockWebServer server = new MockWebServer();
        // Each queued response is one server-sent event whose JSON result field becomes that
        // call's result: the first call gets "done" and the second gets 2.
        server.enqueue(new MockResponse().setBody("data: {\"result\": \"done\"}\n\n"));
        server.enqueue(new MockResponse().setBody("data: {\"result\": 2}\n\n"));
        // OkHttp's dispatcher runs calls on this single thread, so shutting it down and awaiting
        // termination lets both asynchronous calls finish before the server is inspected.
        ExecutorService calls = Executors.newSingleThreadExecutor();
        StreamingCall.ClientSource source = new StreamingCall.ClientSource(new OkHttpClient.Builder().dispatcher(new Dispatcher(calls)).build());
        StreamingCall call = new StreamingCall(server.url("/fn").url(), Map.of("n", 1), 5000, source);
        // Kind 14: completing the context task starts the POST and sends the context's three
        // tokens as headers.
        new CallbackDispatcher(call, 14).onComplete(Tasks.forResult(new CallContext("auth", "instance", "check")));
        StreamingCall bare = new StreamingCall(server.url("/fn").url(), null, 5000, source);
        // Null context tokens leave those headers out entirely, and a null payload is still sent.
        new CallbackDispatcher(bare, 14).onComplete(Tasks.forResult(new CallContext(null, null, null)));
        calls.shutdown();
        assertTrue(calls.awaitTermination(10, SECONDS));
        RecordedRequest sent = server.takeRequest();
        // The payload is sent wrapped as {"data": ...} in a POST to the call's URL.
        assertEquals(List.of("POST", "/fn", "{\"data\":{\"n\":1}}"), List.of(sent.getMethod(), sent.getPath(), sent.getBody().readUtf8()));
        // The auth token gets a Bearer prefix; the instance and app-check tokens are sent as
        // given.
        assertEquals(List.of("text/event-stream", "Bearer auth", "instance", "check"), List.of(sent.getHeader("Accept"), sent.getHeader("Authorization"), sent.getHeader("Firebase-Instance-ID-Token"), sent.getHeader("X-Firebase-AppCheck")));
        assertTrue(sent.getHeader("Content-Type").startsWith("application/json"));
        assertEquals("done", call.result.getTask().getResult());
        RecordedRequest plain = server.takeRequest();
        assertEquals(Arrays.asList(null, null, null), Arrays.asList(plain.getHeader("Authorization"), plain.getHeader("Firebase-Instance-ID-Token"), plain.getHeader("X-Firebase-AppCheck")));
        assertEquals(2, bare.result.getTask().getResult());
        IllegalStateException cause = new IllegalStateException("no context");
        StreamingCall failed = new StreamingCall(server.url("/fn").url(), null, 5000, source);
        // A failed context task sends no request. The call fails with CallException INTERNAL whose
        // cause is the original, which is why the server count stays at 2.
        new CallbackDispatcher(failed, 14).onComplete(Tasks.forException(cause));
        CallException error = (CallException) failed.result.getTask().getException();
        assertEquals(List.of(CallErrorCode.INTERNAL, cause), List.of(error.code, error.getCause()));
        assertEquals(2, server.getRequestCount());
        server.shutdown();
    }

    @Test
    public void createBuildsTheHeartBeatControllerOrReturnsTheTarget() {
        Context context = RuntimeEnvironment.getApplication();
        // A qualified key: the executor is found under the name "background", not just its type.
        ComponentKey executorKey = new ComponentKey("background", java.util.concurrent.Executor.class);
        java.util.concurrent.Executor executor = Runnable::run;
        Set<Object> encoders = Set.of("encoder");
        UserAgentSource agent = new UserAgentSource() {
        };
        Map<Object, Object> components = new HashMap<>();
        components.put(ComponentKey.unqualified(Context.class), context);
        components.put(ComponentKey.unqualified(AppInstance.class), new AppInstance("app", "1:id"));
        components.put(ComponentKey.unqualified(DataEncoder.class), encoders);
        components.put(ComponentKey.unqualified(UserAgentSource.class), agent);
        components.put(executorKey, executor);
        ComponentLookup lookup = new ComponentLookup(components);
        // Kind 16 builds the controller from the lookup. The persistence key "app+1:id" joins the
        // AppInstance's two strings with '+', and the user agent source is reached through a
        // provider, hence get().
        HeartBeatController controller = (HeartBeatController) new CallbackDispatcher(executorKey, 16).create(lookup);
        assertEquals(List.of(context, "app+1:id", encoders, agent, executor), List.of(controller.context, controller.persistenceKey, controller.consumers, controller.userAgent.get(), controller.executor));
        // Kind 0 ignores its argument and returns its own target. At the line below, the same kind
        // acts as an OkHttp EventListener factory.
        assertSame(executorKey, new CallbackDispatcher(executorKey, 0).create(lookup));
        OkHttpClient client = new OkHttpClient();
        assertSame(EventListener.NONE, new CallbackDispatcher(EventListener.NONE, 0).create(client.newCall(new Request.Builder().url("http://localhost/").build())));
    }

    @Test
    public void handleKeyEventAnswersWhetherTheEventWasHandled() throws Exception {
        // The outer dispatcher's target is a dispatcher around a KeyEventResponse, so each reply
        // passes through to the callback as a boolean.
        CallbackDispatcher channel = new CallbackDispatcher(new CallbackDispatcher((KeyEventResponse) this.got::add, 0), 0);
        channel.handleKeyEvent(new JSONObject("{\"handled\": true}"));
        channel.handleKeyEvent(new JSONObject("{\"handled\": false}"));
        // A reply without a handled key counts as not handled, and so does a null reply.
        channel.handleKeyEvent(new JSONObject("{}"));
        channel.handleKeyEvent(null);
        assertEquals(List.of(true, false, false, false), this.got);
    }
}
