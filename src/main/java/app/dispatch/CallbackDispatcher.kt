/*
 * Routes callbacks from Play services tasks, deferred providers, component registration, OkHttp
 * and a key-event channel to behaviour chosen by the integer kind, always acting on the stored
 * target. Methods that branch on kind cast target to the type their branch expects, and a kind
 * with no branch of its own falls into that method's else branch and its cast. Results leave
 * through reply, callback or listener objects held as target. The backfill, commit and transaction
 * paths also write into index offsets, mutation results or read-version maps owned by the target.
 * The dispatcher itself keeps no state beyond its two constructor values.
 */
package app.dispatch

import android.content.Context
import android.util.Log
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import assertion.Checks
import auth.ActionCodeCheck
import auth.EmailActionInfo
import auth.SignInResult
import auth.TokenAuthProvider
import authbridge.ActionCodeData
import authbridge.ActionCodeDetails
import authbridge.ActionCodeOperation
import authbridge.OptionalReply
import autherror.AuthError
import autherror.AuthErrorType
import authflow.FlowCallback
import authreply.TaskReply
import callable.CallContext
import callable.CallContextProvider
import callable.CallErrorCode
import callable.CallException
import callable.StreamingCall
import callback.ResultCallback
import app.functions.ErrorMapper
import channel.ReplyHandler
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import component.ComponentFactory
import component.ComponentKey
import component.ComponentLookup
import credentials.ClearStateCallback
import credentials.CredentialCallback
import datastore.Datastore
import db.DbErrorCode
import db.DbException
import db.DocumentIndex
import engine.DocumentQuery
import engine.ReadTransaction
import engine.StreamResponseCallback
import function.ValueFunction
import function.ValueSupplier
import heartbeat.DataEncoder
import heartbeat.HeartBeatController
import inject.DeferredHandler
import inject.DeferredProvider
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executor
import keyevent.KeyEventResponse
import listener.SuccessCallback
import local.Backfiller
import local.DocumentsResult
import mapping.AuthMaps
import model.Document
import model.IndexOffset
import model.Version
import mutation.Overlay
import mutation.PatchMutation
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.connection.RealCall
import org.json.JSONException
import org.json.JSONObject
import platform.AppInstance
import proto.CommitReply
import proto.DocumentValues
import remote.Serializer
import support.Util
import useragent.UserAgentSource

/**
 * Shared callback adapter for several libraries. [kind] selects the behaviour
 * of each callback and [target] is the object that behaviour works on.
 */
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) :
  DeferredHandler,
  Continuation<Any?, Any?>,
  ValueFunction,
  ValueSupplier,
  OnFailureListener,
  OnSuccessListener<Any?>,
  OnCompleteListener<Any?>,
  ComponentFactory,
  ReplyHandler,
  EventListener.Factory {

  override fun handleReference(result: DeferredProvider) {
    when (kind) {
      0 -> synchronized(target as AppCheckCredentials) {
        if (result.get() != null) {
          throw ClassCastException()
        }
      }
      1 -> {
        val credentials = target as AuthCredentials
        // Holding the credentials lock makes the provider swap, the change notification and the
        // listener registration one step for any other block synchronized on the same object; the
        // provider is assigned first because the listener is added to that new provider.
        synchronized(credentials) {
          credentials.authProvider = result.get() as TokenAuthProvider?
          credentials.onTokenChanged()
          credentials.authProvider.addTokenListener(credentials.tokenListener)
        }
      }
      else -> {
        val holder = target as CallContextProvider
        if (result.get() == null) {
          holder.appCheckRef.set(null)
          throw NullPointerException()
        }
        throw ClassCastException()
      }
    }
  }

  /**
   * Returns a Boolean match result: kind 5 asks the query whether the document matches, every
   * other kind asks the index.
   */
  override fun apply(value: Any?): Any? {
    val matched = when (kind) {
      5 -> (target as DocumentQuery).matches(value as Document?)
      else -> {
        val index = target as DocumentIndex
        val doc = value as Document
        // A document counts as matched when the index lookup on its values yields at least one
        // entry; an empty lookup gives false.
        index.lookup(DocumentValues.fromDocument(doc)).isEmpty().not()
      }
    }
    return matched
  }

  /**
   * Kind 16 builds a heart-beat controller from the lookup; any other kind returns the target
   * itself, so the factory hands out one fixed instance.
   */
  override fun create(res: ComponentLookup): Any? {
    return when (kind) {
      16 -> {
        // The target is the key of the executor, resolved as a qualified component so the
        // controller gets that specific executor.
        val executorKey = target as ComponentKey
        HeartBeatController(
          res.get(Context::class.java) as Context?,
          (res.get(AppInstance::class.java) as AppInstance).persistenceKey(),
          res.setOf(ComponentKey.unqualified(DataEncoder::class.java)),
          res.getProvider(UserAgentSource::class.java),
          res.getQualified(executorKey) as Executor?
        )
      }
      else -> target
    }
  }

  override fun create(call: Call): EventListener {
    // Every call reports its events to the target.
    return target as EventListener
  }

  /**
   * The target is another dispatcher whose own target receives the answer. A null reply, or JSON
   * without a boolean "handled" field, is treated as unhandled: for example {"handled":true} gives
   * true, while {} throws JSONException, is logged and gives false.
   */
  override fun handleKeyEvent(engineResult: Any?) {
    val channel = target as CallbackDispatcher
    var handled = false
    if (engineResult != null) {
      try {
        handled = (engineResult as JSONObject).getBoolean("handled")
      } catch (e: JSONException) {
        Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
      }
    }
    (channel.target as KeyEventResponse).onHandled(handled)
  }

  /**
   * Backfills index entries across collection groups within a shared budget of maxDocuments and
   * returns how many documents were processed; each group is handled at most once per call.
   */
  override fun get(): Any? {
    val backfiller = target as Backfiller
    val source = backfiller.indexSource
    val indexManager = source.store.indexManager
    val processed = HashSet<String>()
    val maxDocuments = backfiller.maxDocuments
    var remaining = maxDocuments
    while (remaining > 0) {
      val collectionGroup = indexManager.nextCollectionGroup()
      // Stopping when a group comes back a second time keeps one pass from spending its budget on
      // the same group again.
      if (collectionGroup == null || processed.contains(collectionGroup)) {
        break
      }
      Util.log(1, "IndexBackfiller", "Processing collection: %s", collectionGroup)
      val manager = source.store.indexManager
      val view = backfiller.viewSource.localStore.documentsView
      val existingOffset = manager.minOffset(collectionGroup)
      val docs = view.remoteCache.getAll(collectionGroup, existingOffset, remaining)
      // Overlays are read only with budget left after the remote documents: with 10 remaining and
      // 10 documents read, no overlay query runs and an empty map is used.
      val overlays = if (remaining - docs.size > 0) {
        view.overlayCache.getOverlays(existingOffset.batchId, remaining - docs.size, collectionGroup)
      } else {
        HashMap<Any?, Any?>()
      }
      // Starting at -1 means that without overlays the later max keeps the existing batch id
      // unchanged.
      var largestBatchId = -1
      for (entry in overlays.values) {
        val overlay = entry as Overlay
        // Documents known only through an overlay are added: a patch needs its base from the
        // remote cache, while other mutations start from an invalid document.
        if (!docs.containsKey(overlay.mutation.key)) {
          val mutation = overlay.mutation
          val key = mutation.key
          docs.put(
            key,
            if (mutation is PatchMutation) view.remoteCache.get(key) else Document.newInvalidDocument(key)
          )
        }
        largestBatchId = Math.max(largestBatchId, overlay.largestBatchId)
      }
      view.populateOverlays(overlays, docs.keys)
      val result = DocumentsResult.of(largestBatchId, view.computeViews(docs, overlays, Collections.EMPTY_SET))
      val documents = result.documents
      manager.updateIndexEntries(documents)
      val iterator = documents.iterator()
      // Starting from the existing offset keeps the group's offset from moving backward; only a
      // document with a greater offset advances it.
      var latestOffset = existingOffset
      while (iterator.hasNext()) {
        val offset = IndexOffset.fromDocument((iterator.next() as Map.Entry<*, *>).value as Document?)
        if (offset.compareTo(latestOffset) > 0) {
          latestOffset = offset
        }
      }
      // The batch id is the larger of the overlays' largest and the existing one, e.g. existing 7
      // with overlay batch 4 or no overlays (-1) stays 7.
      val newOffset = IndexOffset(
        latestOffset.readTime,
        latestOffset.documentKey,
        Math.max(result.batchId, existingOffset.batchId)
      )
      Util.log(1, "IndexBackfiller", "Updating offset: %s", newOffset)
      manager.updateCollectionGroup(collectionGroup, newOffset)
      // The budget shrinks by the number of computed views, which includes documents added from
      // overlays.
      remaining -= documents.size()
      processed.add(collectionGroup)
    }
    // For example, a budget of 50 with one group of 20 documents and then no further group returns
    // 20.
    return maxDocuments - remaining
  }

  override fun onComplete(task: Task<Any?>) {
    when (kind) {
      14 -> {
        // Kind 14 sends a streaming POST once the call context task ends; a failed context fails
        // the call as INTERNAL without sending anything.
        val call = target as StreamingCall
        if (!task.isSuccessful) {
          call.fail(CallException("Error retrieving context", CallErrorCode.INTERNAL, task.exception))
        } else {
          val context = task.result as CallContext?
          val client = call.clientSource.clientFor(call.options)
          val type = "application/json".toMediaType()
          val payload = DataEncoder.encode(call.data)
          // The encoded arguments are sent wrapped under a single "data" key.
          val json = JSONObject(mapOf("data" to payload)).toString()
          val body = json.toRequestBody(type)
          val builder = Request.Builder()
          builder.url(call.url.toString().toHttpUrl())
          builder.method("POST", body)
          // Asking for text/event-stream requests a server-sent event stream instead of one JSON
          // body.
          builder.header("Accept", "text/event-stream")
          builder.header("Content-Type", "application/json")
          // Each token header is added only when its token is present, and a null context sends
          // the request with none of them.
          if (context != null) {
            val authToken = context.authToken
            if (authToken != null) {
              builder.header("Authorization", "Bearer $authToken")
            }
            val instanceIdToken = context.instanceIdToken
            if (instanceIdToken != null) {
              builder.header("Firebase-Instance-ID-Token", instanceIdToken)
            }
            val appCheckToken = context.appCheckToken
            if (appCheckToken != null) {
              builder.header("X-Firebase-AppCheck", appCheckToken)
            }
          }
          val request = builder.build()
          val realCall = RealCall(client, request, false)
          // The real call is stored on the streaming call before it is queued, so the streaming
          // call holds the request handle from then on.
          call.call = realCall
          realCall.enqueue(StreamResponseCallback(call, 5))
        }
      }
      // Kinds 22 and 26 report bare completion, 27 a string, and 23, 24, 25 and 28 a mapped
      // sign-in result; every failure goes through the same error mapper.
      22 -> {
        val reply = target as TaskReply
        if (task.isSuccessful) {
          reply.complete()
        } else {
          reply.error(ErrorMapper.map(task.exception))
        }
      }
      23 -> {
        // Kind 23 answers through an optional reply, unlike the other sign-in kinds.
        val reply = target as OptionalReply
        if (task.isSuccessful) {
          reply.success(AuthMaps.fromSignInResult(task.result as SignInResult?))
        } else {
          reply.error(ErrorMapper.map(task.exception))
        }
      }
      24, 25, 28 -> {
        val reply = target as TaskReply
        if (task.isSuccessful) {
          reply.success(AuthMaps.fromSignInResult(task.result as SignInResult?))
        } else {
          reply.error(ErrorMapper.map(task.exception))
        }
      }
      26 -> {
        val reply = target as TaskReply
        if (task.isSuccessful) {
          reply.complete()
        } else {
          reply.error(ErrorMapper.map(task.exception))
        }
      }
      27 -> {
        val reply = target as TaskReply
        if (task.isSuccessful) {
          reply.success(task.result as String?)
        } else {
          reply.error(ErrorMapper.map(task.exception))
        }
      }
      else -> {
        val reply = target as TaskReply
        if (task.isSuccessful) {
          val result = task.result as ActionCodeCheck
          val operationCode = result.operation
          // Code 3 and any unlisted code give null, which reaches the IllegalStateException below
          // only after the email fields are worked out.
          val operation: ActionCodeOperation? = when (operationCode) {
            0 -> ActionCodeOperation.PASSWORD_RESET
            1 -> ActionCodeOperation.VERIFY_EMAIL
            2 -> ActionCodeOperation.RECOVER_EMAIL
            4 -> ActionCodeOperation.EMAIL_SIGN_IN
            5 -> ActionCodeOperation.VERIFY_AND_CHANGE_EMAIL
            6 -> ActionCodeOperation.REVERT_SECOND_FACTOR_ADDITION
            else -> null
          }
          val info = result.info
          var email: String? = null
          val previousEmail: String?
          if (info != null && (operationCode == 1 || operationCode == 0)) {
            email = info.email()
            previousEmail = null
          } else if (operationCode != 2 && operationCode != 5) {
            previousEmail = null
          } else {
            Objects.requireNonNull(info)
            val emailInfo = info as EmailActionInfo
            email = emailInfo.email
            previousEmail = emailInfo.previousEmail
          }
          val data = ActionCodeData()
          data.email = email
          data.previousEmail = previousEmail
          val details = ActionCodeDetails()
          if (operation == null) {
            throw IllegalStateException("Nonnull field \"operation\" is null.")
          }
          details.operation = operation
          details.data = data
          reply.success(details)
        } else {
          reply.error(ErrorMapper.map(task.exception))
        }
      }
    }
  }

  /**
   * Every failure is reported as an authorize failure carrying the exception message.
   */
  override fun onFailure(e: Exception) {
    Util.sendError(target as FlowCallback?, AuthError(AuthErrorType.AUTHORIZE_FAILURE, e.message, null))
  }

  override fun onSuccess(result: Any?) {
    when (kind) {
      // Kinds 8 and 9 hand the result to the credential provider's handlers; 12 and 15 both invoke
      // a result callback, and all other kinds a success callback.
      8 -> CredentialProviderPlayServicesImpl.onClearStateResult(target as ClearStateCallback?, result)
      9 -> CredentialProviderPlayServicesImpl.onCredentialResult(target as CredentialCallback?, result)
      12 -> (target as ResultCallback).invoke(result)
      15 -> (target as ResultCallback).invoke(result)
      else -> (target as SuccessCallback).invoke(result)
    }
  }

  override fun then(task: Task<Any?>): Any? {
    when (kind) {
      3 -> {
        // Kind 3 records the version of each document read into the transaction and returns the
        // same task, so the chain sees an unchanged outcome; a failed task records nothing.
        val transaction = target as ReadTransaction
        if (task.isSuccessful) {
          for (item in task.result as List<*>) {
            val doc = item as Document
            val readVersions = transaction.readVersions
            val key = doc.key
            val version: Version
            // Found documents keep their own version, missing ones are recorded as NONE, and any
            // other document type fails the check.
            if (doc.isFoundDocument()) {
              version = doc.version
            } else {
              if (!doc.isNoDocument()) {
                Checks.fail("Unexpected document type in transaction: $doc")
                throw NullPointerException()
              }
              version = Version.NONE
            }
            // A key read twice must come back at the recorded version, otherwise the read aborts;
            // a match leaves the first entry in place.
            if (readVersions.containsKey(key)) {
              if (!(readVersions.get(key) as Version).equals(doc.version)) {
                throw DbException("Document version changed between two reads.", DbErrorCode.ABORTED)
              }
              continue
            }
            readVersions.put(key, version)
          }
        }
        return task
      }
      else -> {
        val datastore = target as Datastore
        if (!task.isSuccessful) {
          // An unauthenticated error drops the channel's token before the exception propagates.
          if (task.exception is DbException &&
            (task.exception as DbException).code == DbErrorCode.UNAUTHENTICATED
          ) {
            datastore.channel.invalidateToken()
          }
          throw task.exception!!
        }
        val response = task.result as CommitReply
        // All write results are decoded against one commit version and kept in the same order as
        // the reply's write results.
        val commitVersion = Serializer.decodeVersion(response.commitTime())
        val count = response.writeResultsCount()
        val results = ArrayList<Any?>(count)
        for (i in 0 until count) {
          results.add(Serializer.decodeMutationResult(response.writeResult(i), commitVersion))
        }
        return results
      }
    }
  }
}
