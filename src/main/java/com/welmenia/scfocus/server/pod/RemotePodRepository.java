/*
 * Exposes each pod endpoint as a method that forwards its arguments to the Retrofit proxy of
 * ServerPodApi and returns the resulting Single. getInstance creates the one repository with
 * double-checked locking. Its constructor asks RemotePodHelper for the pod Retrofit, so the first
 * getInstance call also builds the shared HTTP client. No request is sent until a caller
 * subscribes to the returned Single.
 */
package com.welmenia.scfocus.server.pod;

import com.welmenia.scfocus.beans.pod.PodCommentModel;
import com.welmenia.scfocus.beans.pod.PodCommonResponse;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.beans.pod.PodEpisodeModelResponse;
import com.welmenia.scfocus.beans.pod.PodFragmentModel;
import com.welmenia.scfocus.beans.pod.PodPageModel;
import com.welmenia.scfocus.beans.pod.PodProgramModel;
import com.welmenia.scfocus.beans.pod.PodProgramModelResponse;
import com.welmenia.scfocus.beans.request.PodEventRequest;
import com.welmenia.scfocus.beans.request.PodPageEventRequest;
import com.welmenia.scfocus.server.token.RemoteTokenHelper;

import io.reactivex.Single;

public class RemotePodRepository {
    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully constructed
     * repository.
     */
    private static volatile RemotePodRepository sInstance;
    private ServerPodApi serverPodApi;

    private RemotePodRepository(){
        // The proxy is created once and reused by every method below.
        serverPodApi = RemotePodHelper.getInstance().getPodRetrofit().create(ServerPodApi.class);
    }


    public static RemotePodRepository getInstance(){
        if (sInstance == null) {
            synchronized (RemotePodRepository.class){
                if (sInstance == null){
                    sInstance = new RemotePodRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * map(data->data) is an identity mapping: it adds a map stage, but the emitted response is the
     * same object Retrofit produced. Every method in this class follows the same pattern.
     */
    public Single<PodCommonResponse<PodFragmentModel>> getPodPage(){
        return serverPodApi.getPodPage().map(data->data);
    }

    public Single<PodCommonResponse<PodProgramModelResponse>> getAllPodProgram(){
        return serverPodApi.getAllPodProgram().map(data->data);
    }

    public Single<PodCommonResponse<PodProgramModel>> getProgramDetail(String programId){
        return serverPodApi.getProgramDetail(programId).map(data->data);
    }

    public Single<PodCommonResponse<PodEpisodeModel>> getEpisodeDetail(String episodeId){
        return serverPodApi.getEpisodeDetail(episodeId).map(data->data);
    }

    public Single<PodCommonResponse<PodEpisodeModelResponse>> getAllPodEpisode(String programId){
        return serverPodApi.getAllPodEpisode(programId).map(data->data);
    }

    /**
     * Subscribe, favourite and like each have a matching cancel method that takes the same id. The
     * repository keeps no record of what is subscribed or liked, so nothing here stops repeated or
     * mismatched calls.
     */
    public Single<PodCommonResponse<Object>> subPod(String programId){
        return serverPodApi.subPod(programId).map(data->data);
    }

    public Single<PodCommonResponse<Object>> cancelSubPod(String programId){
        return serverPodApi.cancelSubPod(programId).map(data->data);
    }

    public Single<PodCommonResponse<Object>> collectPod(String episodeId){
        return serverPodApi.collectPod(episodeId).map(data->data);
    }

    public Single<PodCommonResponse<Object>> cancelCollectPod(String episodeId){
        return serverPodApi.cancelCollectPod(episodeId).map(data->data);
    }

    public Single<PodCommonResponse<Object>> likePod(String episodeId){
        return serverPodApi.likePod(episodeId).map(data->data);
    }

    public Single<PodCommonResponse<Object>> cancelLikePod(String episodeId){
        return serverPodApi.cancelLikePod(episodeId).map(data->data);
    }

    /**
     * page and limit pass through unchecked; zero or negative values go to the server as given.
     */
    public Single<PodCommonResponse<PodPageModel<PodEpisodeModel>>> updateList(int page, int limit){
        return serverPodApi.updateList(page, limit).map(data->data);
    }

    public Single<PodCommonResponse<PodPageModel<PodProgramModel>>> subList(int page, int limit){
        return serverPodApi.subList(page, limit).map(data->data);
    }

    public Single<PodCommonResponse<PodPageModel<PodEpisodeModel>>> collectList(int page, int limit){
        return serverPodApi.collectList(page, limit).map(data->data);
    }

    /**
     * The comment text travels as a URL query parameter, not in a request body.
     */
    public Single<PodCommonResponse<Object>> sendComment(String episodeId, String text){
        return serverPodApi.sendComment(episodeId, text).map(data->data);
    }

    public Single<PodCommonResponse<PodPageModel<PodCommentModel>>> getComment(String episodeId){
        return serverPodApi.getComment(episodeId).map(data->data);
    }

    /**
     * The Gson converter serializes the request object to JSON and sends it as the POST body.
     */
    public Single<PodCommonResponse<Object>> addEvent(PodEventRequest podEventRequest){
        return serverPodApi.addEvent(podEventRequest).map(data->data);
    }

    public Single<PodCommonResponse<Object>> addPageEvent(PodPageEventRequest podEventRequest){
        return serverPodApi.addPageEvent(podEventRequest).map(data->data);
    }
}
