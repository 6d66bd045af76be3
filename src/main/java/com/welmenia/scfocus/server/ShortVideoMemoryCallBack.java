/*
 * Reads the start of a short-video response for an OkHttpUtils request, up to about 1.5 MB, and
 * discards the bytes, then reports true. After each read, progress is posted to inProgress through
 * the library's delivery executor, and the body is closed whether reading ends normally or throws.
 */
package com.welmenia.scfocus.server;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public abstract class ShortVideoMemoryCallBack extends Callback<Boolean> {
    /**
     * 1.5 MB is 1572864 bytes. Reads are checked only before each 2048-byte read, so the total can
     * pass this by up to 2047 bytes.
     */
    private double bufferSize= 1024 * 1024 * 1.5;
    private int position;

    public  ShortVideoMemoryCallBack(int position){
        this.position=position;
    }


    @Override
    public Boolean parseNetworkResponse(Response response, int id)
            throws Exception
    {
        return saveFile(response, id);
    }

    public boolean saveFile(Response response, final int id) throws IOException
    {
        final byte[] buf = new byte[2048];
        InputStream is = null;
        try
        {
            is = response.body().byteStream();
            final long total = response.body().contentLength();
            long sum = 0;
            while (sum < bufferSize) {
                int len = is.read(buf);
                if (len == -1) {
                    break;
                }
                sum += len;
                // Each posted Runnable needs its own final copy of the count; e.g. 1048576 bytes
                // read of a 2097152-byte body reports 0.5.
                final long finalSum = sum;
                OkHttpUtils.getInstance().getDelivery().execute(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(finalSum * 1.0f / total, total, id);
                    }
                });
            }

            // True whether reading stopped at the limit or at the end of the stream; an
            // IOException propagates after the finally block.
            return true;
        } finally
        {
            try
            {
                // Errors while closing are swallowed so they cannot replace the result or an
                // earlier exception.
                response.body().close();
                if (is != null) is.close();
            } catch (IOException e)
            {
            }

        }
    }
}
