package cn.brinobex.product.util.okHttp;

import android.app.Activity;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 基于OkHttp网络请求类
 */
public class OkHttpUtil {

	/**
	 * 拼接get请求参数到链接地址后面
	 * 
	 * @param url    链接地址
	 * @param params get请求参数
	 */
	private static String addGetValue(String url, Map<String, Object> params) {
		if (params != null && params.size() > 0) {
			// Keys and values come from two separate iterators read in step, so the map must not
			// change while this loop runs.
			Iterator<String> iterator_key = params.keySet().iterator();
			Iterator<Object> iterator_value = params.values().iterator();
			StringBuffer stringBuffer = new StringBuffer();
			stringBuffer.append("?");
			for (int i = 0; i < params.size(); i++) {
				String value = null;
				try {
					value = URLEncoder.encode(String.valueOf(iterator_value.next()), "utf-8");
				} catch (Exception ignored) {
					value = String.valueOf(iterator_value.next());
				}
				stringBuffer.append(iterator_key.next() + "=" + value);
				// "&" goes between pairs only, never after the last one.
				if (i != params.size() - 1) {
					stringBuffer.append("&");
				}
			}
			url += stringBuffer.toString();
		}
		return url;
	}

	/**
	 * 添加请求头
	 * 
	 * @param builder Request.Builder
	 * @param params  添加请求头数据
	 */
	private static void addHeaderValue(Request.Builder builder, Map<String, Object> params) {
		// addHeader keeps earlier values, so a name can appear more than once. Null values are
		// skipped.
		if (builder != null && params != null && params.size() > 0) {
			for (String key : params.keySet()) {
				Object object = params.get(key);
				if (object == null) {
					continue;
				}
				// An array value becomes one header line per element. Elements are cast to String,
				// so any other element type throws ClassCastException.
				if (object.getClass().isArray()) {
					for (int i = 0; i < Array.getLength(object); i++) {
						builder.addHeader(key, (String) Array.get(object, i));
					}
				} else {
					builder.addHeader(key, object.toString());
				}
			}
		}
	}

	/**
	 * 添加Post请求参数
	 * 
	 * @param builder FormBody.Builder
	 * @param params  post请求参数
	 */
	private static void addPostValue(FormBody.Builder builder, Map<String, Object> params) {
		if (builder != null && params != null && params.size() > 0) {
			if (params != null && params.size() > 0) {
				for (String key : params.keySet()) {
					Object object = params.get(key);
					if (object == null) {
						continue;
					}
					// Arrays become repeated fields with the same key. Elements must be Strings,
					// and null values are skipped.
					if (object.getClass().isArray()) {
						for (int i = 0; i < Array.getLength(object); i++) {
							// addEncoded sends key and value as given without percent-encoding, so
							// callers must pass values that are already encoded.
							builder.addEncoded(key, (String) Array.get(object, i));
						}
					} else {
						builder.addEncoded(key, object.toString());
					}
				}
			}
		}
	}

	/**
	 * 添加post请求参数
	 * 
	 * @param builder MultipartBody.Builder
	 * @param params  post请求参数
	 */
	private static void addPostValue(MultipartBody.Builder builder, Map<String, Object> params) {
		if (builder != null && params != null && params.size() > 0) {
			if (params != null && params.size() > 0) {
				for (String key : params.keySet()) {
					Object object = params.get(key);
					if (object == null) {
						continue;
					}
					// Each array element becomes its own form-data part with the same name.
					// Elements must be Strings.
					if (object.getClass().isArray()) {
						for (int i = 0; i < Array.getLength(object); i++) {
							builder.addFormDataPart(key, (String) Array.get(object, i));
						}
					} else {
						builder.addFormDataPart(key, object.toString());
					}
				}
			}
		}
	}

	/**
	 * 下载文件
	 * 
	 * @param activity 用于UI线程回调结果，为null时回调结果为子线程，可用于处理子线程耗时任务，减少UI线程代码量
	 * @param url      下载地址
	 * @param savePath 文件保存父目录
	 * @param fileName 文件保存名
	 * @param listener 下载进度回调，回调频率1%，最后一次回调100%
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call downFile(Activity activity, final String url, String savePath, String fileName,
			OnOkHttpListener listener) {
		// Progress is reported only on whole-percent changes.
		return downFile(activity, url, savePath, fileName, false, listener);
	}

	/**
	 * 下载文件
	 * 
	 * @param activity    用于UI线程回调结果，为null时回调线程为子线程
	 * @param url         下载地址
	 * @param savePath    文件保存父目录
	 * @param fileName    文件保存名
	 * @param isPrecise   是否启用精确下载进度，为true时，将频繁调用
	 *                    OnOkHttpListener#progress(long, long, boolean)，可能会导致UI线程卡顿
	 * @param onOkHttpListener 下载进度回调，回调频率1%，最后一次回调100%
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call downFile(final Activity activity, final String url, final String savePath, final String fileName,
			final boolean isPrecise, final OnOkHttpListener onOkHttpListener) {
		Exception exception = null;
		// Checks run in the order url, savePath, fileName. Only the first missing one is reported
		// through error, and null is returned with nothing enqueued.
		if (ProductUtil.isNull(url)) {
			exception = new Exception("下载URL为空");
		} else if (ProductUtil.isNull(savePath)) {
			exception = new Exception("文件保存路径为空");
		} else if (ProductUtil.isNull(fileName)) {
			exception = new Exception("文件保存名为空");
		} else {
			OkHttpClient okHttpClient = OkHttpConfig.getInstance().getOkHttpClient();
			try {
				// A malformed URL makes Request.Builder throw; that is caught below, reported
				// through error, and null is returned.
				Call call = okHttpClient.newCall(new Request.Builder().url(url).build());
				call.enqueue(new Callback() {

					@Override
					public void onFailure(Call call, IOException e) {
						runError(activity, onOkHttpListener, call, e);
					}

					@Override
					public void onResponse(Call call, Response response) {
						// Only a successful response has its body written to the file; other
						// statuses go to fail with the status code.
						if (!response.isSuccessful()) {
							runFail(activity, onOkHttpListener, call, response, response.code());
							return;
						}
						InputStream is = null;
						final byte buffer[] = new byte[2048];
						int len = 0;
						FileOutputStream fStream = null;
						File file = new File(savePath);
						if (!file.exists()) {
							file.mkdirs();
						}
						// Existence is checked again instead of using the result of mkdirs; if the
						// folder still isn't there, the error is reported and nothing is read from
						// the response.
						if (!file.exists()) {
							runError(activity, onOkHttpListener, null,
									new Exception("保存文件夹路径: " + file.getAbsolutePath() + ", 创建保存文件夹失败，请检查文件路径或检查app是否拥有读写权限"));
							response.body().close();
							return;
						}
						try {
							is = response.body().byteStream();
							final long total = response.body().contentLength();
							long sum = 0;
							File fileName_ = new File(file.getAbsolutePath(), fileName);
							// Any existing file with the same name is removed before writing, so
							// old content never survives a new download.
							if (fileName_.exists()) {
								fileName_.delete();
							}
							fStream = new FileOutputStream(fileName_);
							// Starting value no real percent reaches, so the first chunk read
							// always triggers a progress callback.
							int baifenbi = Integer.MIN_VALUE;
							while ((len = is.read(buffer)) != -1) {
								fStream.write(buffer, 0, len);
								sum += len;
								final long currentLength = sum;
								// Percent as a whole number, e.g. 1500 of 3000 bytes gives 0.5 *
								// 100 = 50. When OkHttp reports the length as -1 (unknown), the
								// value is negative and changes with every chunk.
								int nowbaifenbi = (int) ((currentLength * 1.0f / total) * 100);
								// Without isPrecise, progress fires only when the whole percent
								// changes, so a download of known length gets at most about 101
								// calls; isPrecise fires once per chunk of up to 2048 bytes.
								if (isPrecise || (baifenbi != nowbaifenbi)) {
									runProgress(activity, onOkHttpListener, currentLength, total);
								}
								baifenbi = nowbaifenbi;
							}
							fStream.flush();
							// A finished download reports success with a null JSONObject and an
							// empty string, since the body went to the file.
							runSuccess(activity, onOkHttpListener, call, response, null, "");
						} catch (Exception e) {
							runError(activity, onOkHttpListener, null, e);
						} finally {
							// Close failures are reported through error as well, so a single
							// download can produce a success and then an error callback.
							if (is != null) {
								try {
									is.close();
								} catch (IOException e) {
									runError(activity, onOkHttpListener, null, e);
								}
							}
							if (fStream != null) {
								try {
									fStream.close();
								} catch (IOException e) {
									runError(activity, onOkHttpListener, null, e);
								}
							}
						}
					}
				});
				// Cancelling the returned Call makes OkHttp invoke onFailure, which reaches the
				// listener as error.
				return call;
			} catch (Exception e) {
				runError(activity, onOkHttpListener, null, e);
			}
			return null;
		}
		runError(activity, onOkHttpListener, null, exception);
		return null;
	}

	/**
	 * get请求网络
	 * 
	 * @param activity 用于UI线程回调结果，为null时回调结果为子线程，可用于处理子线程耗时任务，减少UI线程代码量
	 * @param url      链接地址
	 * @param listener 网络请求回调接口
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call get(Activity activity, String url, OnOkHttpListener listener) {
		return get(activity, url, null, null, listener);
	}

	/**
	 * get请求网络
	 * 
	 * @param activity  用于UI线程回调结果，不为null时可能是UI线程
	 * @param url       链接地址
	 * @param getValues get请求参数
	 * @param listener  网络请求回调接口
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call get(Activity activity, String url, Map<String, Object> getValues, OnOkHttpListener listener) {
		return get(activity, url, null, getValues, listener);
	}

	/**
	 * get请求网络
	 * 
	 * @param activity  用于UI线程回调结果，不为null时可能是UI线程
	 * @param url       链接地址
	 * @param headers   添加请求头
	 * @param getValues get请求参数
	 * @param onOkHttpListener  网络请求回调接口
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call get(final Activity activity, final String url, Map<String, Object> headers,
			Map<String, Object> getValues, final OnOkHttpListener onOkHttpListener) {
		OkHttpConfig config = OkHttpConfig.getInstance();
		OkHttpClient okHttpClient = config.getOkHttpClient();
		String url_ = addGetValue(url, getValues);
		try {
			Request.Builder builder = new Request.Builder().url(url_);
			addHeaderValue(builder, headers);
			Call call = okHttpClient.newCall(builder.build());
			call.enqueue(new Callback() {

				@Override
				public void onFailure(Call call, IOException e) {
					runError(activity, onOkHttpListener, call, e);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					if (response.isSuccessful()) {
						// The body is read only when a listener is present; string() consumes it,
						// so callbacks can't read response.body() a second time.
						if (onOkHttpListener != null) {
							String body = response.body().string();
							try {
								// A body that isn't a JSON object makes parseObject throw; the
								// caller then gets an empty JSONObject and has to use successStr
								// to tell the cases apart.
								JSONObject jsonObject = JSONObject.parseObject(body);
								runSuccess(activity, onOkHttpListener, call, response, jsonObject, body);
							} catch (JSONException exception) {
								runSuccess(activity, onOkHttpListener, call, response, new JSONObject(), body);
							}
						} else {
							response.body().close();
						}
					} else {
						// Non-2xx responses go to fail with the status code; their body is neither
						// read nor parsed.
						runFail(activity, onOkHttpListener, call, response, response.code());
					}
				}
			});
			return call;
		} catch (Exception e) {
			runError(activity, onOkHttpListener, null, e);
		}
		return null;
	}

	/**
	 * get请求网络
	 * 
	 * @param url      链接地址
	 * @param listener 网络请求回调接口
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call get(String url, OnOkHttpListener listener) {
		return get(null, url, null, null, listener);
	}

	/**
	 * get请求网络
	 * 
	 * @param url       链接地址
	 * @param getValues get请求参数
	 * @param listener  网络请求回调接口
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call get(String url, Map<String, Object> getValues, OnOkHttpListener listener) {
		return get(null, url, null, getValues, listener);
	}

	/**
	 * get请求网络
	 * 
	 * @param url       链接地址
	 * @param headers   添加请求头
	 * @param getValues get请求参数
	 * @param onOkHttpListener  网络请求回调接口
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call get(String url, Map<String, Object> headers, Map<String, Object> getValues,
			OnOkHttpListener onOkHttpListener) {
		return get(null, url, headers, getValues, onOkHttpListener);
	}

	/**
	 * post请求网络
	 * 
	 * @param activity 用于UI线程回调结果，为null时回调结果为子线程，可用于处理子线程耗时任务，减少UI线程代码量
	 * @param url      链接地址
	 * @param listener 网络请求回调接口
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call post(Activity activity, String url, OnOkHttpListener listener) {
		return post(activity, url, null, null, listener);
	}

	/**
	 * post请求网络
	 * 
	 * @param activity   用于UI线程回调结果，不为null时可能是UI线程
	 * @param url        链接地址
	 * @param postValues Post请求参数
	 * @param listener   网络请求回调接口
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call post(Activity activity, String url, Map<String, Object> postValues, OnOkHttpListener listener) {
		return post(activity, url, null, postValues, listener);
	}

	/**
	 * post请求网络
	 * 
	 * @param activity   用于UI线程回调结果，为null时，回调结果为子线程
	 * @param url        链接地址
	 * @param headers    添加post请求头
	 * @param postValues post请求参数
	 * @param onOkHttpListener   数据回调
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call post(final Activity activity, final String url, Map<String, Object> headers,
			Map<String, Object> postValues, final OnOkHttpListener onOkHttpListener) {
		OkHttpConfig config = OkHttpConfig.getInstance();
		OkHttpClient okHttpClient = config.getOkHttpClient();
		FormBody.Builder builder = new FormBody.Builder();
		addPostValue(builder, postValues);
		// A null or empty map still produces a POST with an empty form body.
		try {
			Request.Builder builder2 = new Request.Builder().post(builder.build()).url(url);
			addHeaderValue(builder2, headers);
			Call call = okHttpClient.newCall(builder2.build());
			call.enqueue(new Callback() {

				@Override
				public void onFailure(Call call, IOException e) {
					runError(activity, onOkHttpListener, call, e);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					if (response.isSuccessful()) {
						if (onOkHttpListener != null) {
							String body = response.body().string();
							try {
								JSONObject jsonObject = JSONObject.parseObject(body);
								runSuccess(activity, onOkHttpListener, call, response, jsonObject, body);
							} catch (JSONException exception) {
								runSuccess(activity, onOkHttpListener, call, response, new JSONObject(), body);
							}
						} else {
							response.body().close();
						}
					} else {
						runFail(activity, onOkHttpListener, call, response, response.code());
					}
				}
			});
			return call;
		} catch (Exception e) {
			runError(activity, onOkHttpListener, null, e);
		}
		return null;
	}

	/**
	 * post请求网络
	 * 
	 * @param url      链接地址
	 * @param listener 网络请求回调接口
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call post(String url, OnOkHttpListener listener) {
		return post(null, url, null, null, listener);
	}

	/**
	 * post请求网络
	 * 
	 * @param url        链接地址
	 * @param postValues post请求参数
	 * @param listener   网络请求回调接口
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call post(String url, Map<String, Object> postValues, OnOkHttpListener listener) {
		return post(null, url, null, postValues, listener);
	}

	/**
	 * post请求网络
	 * 
	 * @param url        链接地址
	 * @param headers    添加post请求头
	 * @param postValues post请求参数
	 * @param onOkHttpListener   数据回调
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call post(String url, Map<String, Object> headers, Map<String, Object> postValues,
			OnOkHttpListener onOkHttpListener) {
		return post(null, url, headers, postValues, onOkHttpListener);
	}

	/**
	 * 失败回调
	 * 
	 * @param activity 不为null时回调线程为UI线程
	 * @param call     okHttp中Call对象，可以用于取消请求或者加入请求队列等操作
	 * @param e        请求异常
	 */
	private static void runError(Activity activity, final OnOkHttpListener onOkHttpListener, final Call call,
			final Throwable e) {
		if (onOkHttpListener == null) {
			return;
		}
		// With an activity, every callback is dropped without notice when
		// ProductUtil.canUserActivity rejects it.
		if (activity != null) {
			if (ProductUtil.canUserActivity(activity)) {
				try {
					// Off the main thread the call is posted to the UI thread; exceptions from a
					// posted listener are thrown later, outside this try, while direct calls have
					// theirs swallowed.
					if (!ProductUtil.isMainThread()) {
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								onOkHttpListener.error(call, e);
							}
						});
					} else {
						onOkHttpListener.error(call, e);
					}
				} catch (Exception ignored) {
				}
			}
		} else {
			// Without an activity the listener runs on the calling thread, which for enqueued
			// calls is an OkHttp worker thread.
			try {
				onOkHttpListener.error(call, e);
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * 请求失败回调
	 * 
	 * @param activity 不为null时回调线程为UI线程
	 * @param call     okHttp中Call对象，可以用于取消请求或者加入请求队列等操作
	 * @param response {@link okhttp3.Response}
	 * @param failCode 请求失败code
	 */
	private static void runFail(Activity activity, final OnOkHttpListener onOkHttpListener, final Call call,
			final Response response, final int failCode) {
		if (onOkHttpListener == null) {
			return;
		}
		if (activity != null) {
			if (ProductUtil.canUserActivity(activity)) {
				try {
					if (!ProductUtil.isMainThread()) {
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								onOkHttpListener.fail(call, response, failCode);
							}
						});
					} else {
						onOkHttpListener.fail(call, response, failCode);
					}
				} catch (Exception ignored) {
				}
			}
		} else {
			try {
				onOkHttpListener.fail(call, response, failCode);
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * 数据回调(上传进度，下载进度)
	 * 
	 * @param activity      不为null时回调线程为UI线程
	 * @param currentLength 已上传或已下载长度
	 * @param allLength     上传或下载总长度
	 */
	public  static void runProgress(Activity activity, final OnOkHttpListener onOkHttpListener_,
			final long currentLength,
			final long allLength) {
		if (onOkHttpListener_ == null) {
			return;
		}
		// isOver is true only when the counted bytes equal the reported total exactly; with a
		// total of -1 it never becomes true.
		final boolean isOver = currentLength == allLength;
		if (activity != null) {
			if (ProductUtil.canUserActivity(activity)) {
				try {
					if (!ProductUtil.isMainThread()) {
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								onOkHttpListener_.progress(currentLength, allLength, isOver);
							}
						});
					} else {
						onOkHttpListener_.progress(currentLength, allLength, isOver);
					}
				} catch (Exception ignored) {
				}
			}
		} else {
			try {
				onOkHttpListener_.progress(currentLength, allLength, isOver);
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * 成功回调
	 * 
	 * @param activity    不为null时回调线程为UI线程
	 * @param call        okHttp中Call对象，可以用于取消请求或者加入请求队列等操作
	 * @param response    {@link okhttp3.Response}
	 * @param successJson {@link com.alibaba.fastjson.JSONObject} 返回数据请求json数据，可能为空，若要区分请求参数为非法结构，请使用successStr进行解析
	 * @param successStr  成功请求参数
	 */
	private static void runSuccess(Activity activity, final OnOkHttpListener onOkHttpListener, final Call call,
			final Response response, final JSONObject successJson, final String successStr) {
		if (onOkHttpListener == null) {
			return;
		}
		if (activity != null) {
			if (ProductUtil.canUserActivity(activity)) {
				try {
					if (!ProductUtil.isMainThread()) {
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								onOkHttpListener.success(call, response, successJson, successStr);
							}
						});
					} else {
						onOkHttpListener.success(call, response, successJson, successStr);
					}
				} catch (Exception ignored) {
				}
			}
		} else {
			try {
				onOkHttpListener.success(call, response, successJson, successStr);
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * 上传文件
	 * 
	 * @param activity    不为null时回调线程为UI线程
	 * @param url         文件上传链接
	 * @param filePath    文件路径
	 * @param onOkHttpListener    返回上传回调数据
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call uploadFile(Activity activity, String url, String filePath, OnOkHttpListener onOkHttpListener) {
		final List<String> mList = new ArrayList<>();
		mList.add(filePath);
		return uploadFile(activity, url, mList, onOkHttpListener);
	}

	/**
	 * 上传文件
	 * 
	 * @param activity    不为null时回调线程为UI线程
	 * @param url         文件上传链接
	 * @param filePath    文件路径
	 * @param postValues  post请求参数
	 * @param onOkHttpListener    返回上传回调数据
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call uploadFile(Activity activity, String url, String filePath, Map<String, Object> postValues,
			OnOkHttpListener onOkHttpListener) {
		final List<String> mList = new ArrayList<>();
		mList.add(filePath);
		return uploadFile(activity, url, mList, postValues, onOkHttpListener);
	}

	/**
	 * 上传文件
	 * 
	 * @param activity    不为null时回调线程为UI线程
	 * @param url         文件上传链接
	 * @param filePath    文件路径
	 * @param headers     添加post请求头
	 * @param postValues  post请求参数
	 * @param onOkHttpListener    返回上传回调数据
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call uploadFile(Activity activity, String url, String filePath, Map<String, Object> headers,
			Map<String, Object> postValues, OnOkHttpListener onOkHttpListener) {
		final List<String> mList = new ArrayList<>();
		mList.add(filePath);
		return uploadFile(activity, url, mList, headers, postValues, onOkHttpListener);
	}

	/**
	 * 上传文件
	 * 
	 * @param activity    不为null时回调线程为UI线程
	 * @param url         文件上传链接
	 * @param filePaths   文件地址列表
	 * @param onOkHttpListener    返回上传回调数据
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call uploadFile(Activity activity, String url, List<String> filePaths, OnOkHttpListener onOkHttpListener) {
		// An empty field name here makes the main overload use "file".
		return uploadFile(activity, url, filePaths, "", null, null, onOkHttpListener);
	}

	/**
	 * 上传文件
	 * 
	 * @param activity    不为null时回调线程为UI线程
	 * @param url         文件上传链接
	 * @param filePaths   文件地址列表
	 * @param fileName    上传文件字段名称,不填时代表为file
	 * @param headers     添加post请求头
	 * @param postValues  post请求参数
	 * @param onOkHttpListener    返回上传回调数据
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call uploadFile(final Activity activity, final String url, final List<String> filePaths,
			String fileName, Map<String, Object> headers, Map<String, Object> postValues,
			final OnOkHttpListener onOkHttpListener) {
		Exception exception = null;
		// With no paths nothing is sent; the error goes to the listener only if one exists, and
		// null is returned.
		if (filePaths == null || filePaths.size() <= 0) {
			if (onOkHttpListener != null) {
				runError(activity, onOkHttpListener, null, new Exception("上传文件列表为空"));
			}
			return null;
		}
		// An empty field name falls back to "file". Every file is added under this same field
		// name.
		if (ProductUtil.isNull(fileName)) {
			fileName = "file";
		}
		MultipartBody.Builder multipartBody = new MultipartBody.Builder();
		multipartBody.setType(MultipartBody.FORM);
		// Post values are added before the files, so they come first in the multipart body.
		addPostValue(multipartBody, postValues);
		// Each null, empty or missing path is left out and reported through its own error call.
		// The loop goes on, and the request is still sent with the remaining parts.
		for (String path : filePaths) {
			if (ProductUtil.isNull(path)) {
				if (onOkHttpListener != null) {
					exception = new Exception("文件路径为空");
				} else {
					continue;
				}
			} else {
				File file = new File(path);
				if (file.exists()) {
					multipartBody.addFormDataPart(fileName, file.getName(),
							RequestBody.create(MediaType.parse("application/octet-stream"), file));
					continue;
				} else {
					if (onOkHttpListener != null) {
						exception = new Exception("文件不存在或未授予存储权限");
					} else {
						continue;
					}
				}
			}
			runError(activity, onOkHttpListener, null, exception);
		}
		try {
			Request.Builder builder = new Request.Builder()
					.post(new ProgressRequestBody(activity, multipartBody.build(), onOkHttpListener))
					.url(url);
			addHeaderValue(builder, headers);
			OkHttpConfig config = OkHttpConfig.getInstance();
			OkHttpClient okHttpClient = config.getOkHttpClient();
			Call call = okHttpClient.newCall(builder.build());
			call.enqueue(new Callback() {

				@Override
				public void onFailure(Call call, IOException e) {
					runError(activity, onOkHttpListener, call, e);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					if (response.isSuccessful()) {
						if (onOkHttpListener != null) {
							String body = response.body().string();
							try {
								JSONObject jsonObject = JSONObject.parseObject(body);
								runSuccess(activity, onOkHttpListener, call, response, jsonObject, body);
							} catch (JSONException exception) {
								runSuccess(activity, onOkHttpListener, call, response, new JSONObject(), body);
							}
						} else {
							response.body().close();
						}
					} else {
						runFail(activity, onOkHttpListener, call, response, response.code());
					}
				}
			});
			return call;
		} catch (Exception e) {
			runError(activity, onOkHttpListener, null, e);
		}
		return null;
	}

	/**
	 * 上传文件
	 * 
	 * @param activity    不为null时回调线程为UI线程
	 * @param url         文件上传链接
	 * @param filePaths   文件地址列表
	 * @param postValues  post请求参数
	 * @param onOkHttpListener   返回上传回调数据
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call uploadFile(Activity activity, String url, List<String> filePaths, Map<String, Object> postValues,
			OnOkHttpListener onOkHttpListener) {
		return uploadFile(activity, url, filePaths, "", null, postValues, onOkHttpListener);
	}

	/**
	 * 上传文件
	 * 
	 * @param activity    不为null时回调线程为UI线程
	 * @param url         文件上传链接
	 * @param filePaths   文件地址列表
	 * @param headers     添加post请求头
	 * @param postValues  post请求参数
	 * @param onOkHttpListener   返回上传回调数据
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call uploadFile(Activity activity, String url, List<String> filePaths, Map<String, Object> headers,
			Map<String, Object> postValues, OnOkHttpListener onOkHttpListener) {
		return uploadFile(activity, url, filePaths, "", headers, postValues, onOkHttpListener);
	}

	/**
	 * 上传文件
	 * 
	 * @param url         文件上传链接
	 * @param filePath    文件地址
	 * @param onOkHttpListener   返回上传回调数据
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call uploadFile(String url, String filePath, OnOkHttpListener onOkHttpListener) {
		final List<String> mList = new ArrayList<>();
		mList.add(filePath);
		return uploadFile(null, url, mList, "", null, null, onOkHttpListener);
	}

	/**
	 * 上传文件
	 * 
	 * @param url         文件上传链接
	 * @param filePath    文件地址
	 * @param postValues  post请求参数
	 * @param onOkHttpListener   返回上传回调数据
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call uploadFile(String url, String filePath, Map<String, Object> postValues,
			OnOkHttpListener onOkHttpListener) {
		final List<String> mList = new ArrayList<>();
		mList.add(filePath);
		return uploadFile(null, url, mList, "", null, postValues, onOkHttpListener);
	}

	/**
	 * 上传文件
	 * 
	 * @param url         文件上传链接
	 * @param filePath    文件地址
	 * @param headers     添加post请求头
	 * @param postValues  post请求参数
	 * @param onOkHttpListener   返回上传回调数据
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call uploadFile(String url, String filePath, Map<String, Object> headers,
			Map<String, Object> postValues, OnOkHttpListener onOkHttpListener) {
		final List<String> mList = new ArrayList<>();
		mList.add(filePath);
		// This goes through the URL-and-list overload, which passes a null activity, so callbacks
		// run on the OkHttp worker thread.
		return uploadFile(url, mList, headers, postValues, onOkHttpListener);
	}

	/**
	 * 上传文件
	 * 
	 * @param url         文件上传链接
	 * @param filePaths   文件地址列表
	 * @param onOkHttpListener   返回上传回调数据
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call uploadFile(String url, List<String> filePaths, OnOkHttpListener onOkHttpListener) {
		return uploadFile(null, url, filePaths, "", null, null, onOkHttpListener);
	}

	/**
	 * 上传文件
	 * 
	 * @param url         文件上传链接
	 * @param filePaths   文件地址列表
	 * @param postValues  post请求参数
	 * @param onOkHttpListener   返回上传回调数据
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call uploadFile(String url, List<String> filePaths, Map<String, Object> postValues,
			OnOkHttpListener onOkHttpListener) {
		return uploadFile(null, url, filePaths, "", null, postValues, onOkHttpListener);
	}

	/**
	 * 上传文件
	 * 
	 * @param url         文件上传链接
	 * @param filePaths   文件地址列表
	 * @param headers     添加post请求头
	 * @param postValues  post请求参数
	 * @param onOkHttpListener   返回上传回调数据
	 * @return 当前请求Call对象，可用于进行取消请求或者加入请求队列等操作
	 */
	public static Call uploadFile(String url, List<String> filePaths, Map<String, Object> headers,
			Map<String, Object> postValues, OnOkHttpListener onOkHttpListener) {
		return uploadFile(null, url, filePaths, "", headers, postValues, onOkHttpListener);
	}
}
