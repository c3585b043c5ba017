/*
 * Shows a one-column list of audio rows taken from X.countryList and lets the user pick an audio
 * or preview it. Tapping a row checks whether a file named by the row's Val2 exists in the app's
 * private MyAudioNew directory. If it does, the screen writes the name and length into SelectImage
 * and SelectImageAudio and closes. If not, it asks for confirmation, posts the link to the server,
 * decodes the Base64 audio in the reply, saves it under that name and plays it. One MediaPlayer
 * serves every row and is released in onDestroy. A separate path requests storage permission,
 * opens a video chooser and keeps the chosen Uri.
 */
package wellator.soft.vcnew23;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The static CV and P are set in onCreate and read by the static FileExixt and by the download
 * callbacks, so those depend on onCreate having run.
 */
public class Act_Audio extends Activity {
	/**
	 * If CV is still null, FileExixt throws inside its try block and returns false.
	 */
	public static Context CV;
	AsyncHttpClient client;
	ProgressBar progressBar;
	RecyclerView recyclerView;
	RecyclerView video_data;
	Toolbar toolbar;
	RequestParams params;
	public static String TAG = "SKC",
			SoftWares = "";

	/**
	 * Built in onCreate as a spinner that cannot be cancelled, so once requestAudioApi shows it,
	 * only the handlers' hide calls remove it.
	 */
	public static  
		ProgressDialog 	P;
	private final int REQUEST_TAKE_GALLERY_VIDEO = 2;
	private final int REQUEST_TAKE_VIDEO = 3;
	/**
	 * Built once in onCreate from Y.xUrls; every download posts to this address.
	 */
	String sendUrl;
	/**
	 * One player for the whole screen: previews reuse it through reset, picking a row pauses it,
	 * and onDestroy releases it.
	 */
	MediaPlayer mediaPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_dialog);

		sendUrl = "http://" + Y.xUrls + "/mantra/video_api/index.php" ;
		mediaPlayer = new MediaPlayer();
		P = new ProgressDialog(Act_Audio.this);
		P.setMessage("Please Wait, Audio Downloading");
		P.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		P.setIndeterminate(true);
		P.setCanceledOnTouchOutside(false);
		P.setCancelable(false);

		// Must be assigned before any row can call FileExixt or playMp3, because both build their
		// ContextWrapper from CV.
		CV = this;

		SoftWares =  X.GetShardPreferenceVal(Act_Audio.this,"PerfectFiles","SOFTTYPEMAIN","203");

		X.deleteCache(this);

		progressBar = (ProgressBar) findViewById(R.id.progress);
		recyclerView = (RecyclerView) findViewById(R.id.data);



		video_data = (RecyclerView) findViewById(R.id.video_data);

		// Sets up both lists, then attaches the audio adapter; video_data gets a layout manager
		// here but no adapter.
		prepareList();
		getData();



	}

	private void prepareList() {

		// A span count of 1 makes the grid act as a single vertical column.
		recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
		recyclerView.setHasFixedSize(true);


		video_data.setLayoutManager(new GridLayoutManager(this, 1));
		video_data.setHasFixedSize(true);


	}

	private void getData() {

		// The adapter keeps this list reference, so the rows are whatever X.countryList holds; a
		// null list throws once getItemCount is asked.
		MainAdapter adapter = new MainAdapter(X.countryList);

		recyclerView.setAdapter(adapter);

	}

	public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MainVHolder> {
		public List<ABC_ListView_Temp_Items> items = null;

		public class MainVHolder extends RecyclerView.ViewHolder {
			RelativeLayout lyt_parent;
			TextView title;
			ImageView greeting_image;
			TextView len_text;

			public MainVHolder(View itemView) {
				super(itemView);

				title = (TextView) itemView.findViewById(R.id.audio_title);
				len_text = (TextView) itemView.findViewById(R.id.len_text);
				lyt_parent = (RelativeLayout) itemView.findViewById(R.id.lyt_parent);
				greeting_image = (ImageView) itemView.findViewById(R.id.greeting_image);

			}
		}

		public MainAdapter(List<ABC_ListView_Temp_Items> items) {
			this.items = items;

		}

		@Override
		public MainVHolder onCreateViewHolder(ViewGroup vg, int i) {
			View itemView = LayoutInflater.from(Act_Audio.this).inflate(R.layout.audiobtnlayout, vg, false);
			MainVHolder holder = new MainVHolder(itemView);

			return holder;
		}

		@Override
		public void onBindViewHolder(MainVHolder holder, final int position) {


			// Val1 is the title, Val2 the stored file name and download link, and Val3 the length
			// text.
			String nameText = items.get(position).getVal1();
			String link = items.get(position).getVal2();
			String len = items.get(position).getVal3();
			String btntext = items.get(position).getVal4();

			holder.title.setText(nameText);
			holder.len_text.setText(len);

			// When clicked, the listener looks the row up again through the captured position
			// instead of using the locals bound above.
			holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {


					String nameText = items.get(position).getVal1();
					String link = items.get(position).getVal2();
					String len = items.get(position).getVal3();
					// A file that is already stored counts as chosen: both labels get the name and
					// length on two lines, both classes get the link as AudioName, and the screen
					// closes. Otherwise nothing is chosen; after a download the row must be tapped
					// again.
					if (FileExixt(link)) {
						if (SelectImage.txt_music != null) SelectImage.txt_music.setText(nameText+"\n"+len);
						if (SelectImageAudio.txt_music != null) SelectImageAudio.txt_music.setText(nameText+"\n"+len);
						SelectImage.AudioName = SelectImageAudio.AudioName = link;
						// Pauses any running preview before leaving; a player exception is ignored
						// so finish still runs.
						try {
							if (mediaPlayer.isPlaying()) {
								mediaPlayer.pause();
							}
						} catch (Exception E) {
						}

						finish();
					} else {
						DownlodMsg(link);

					}

				}
			});

			holder.greeting_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {


					String nameText = items.get(position).getVal1();
					String link = items.get(position).getVal2();
					String len = items.get(position).getVal3();

						// Passing null bytes makes playMp3 pause a playing preview, or otherwise
						// play the stored file, so repeated taps toggle playback.
						if (FileExixt(link)) {

							playMp3(null, link);

						} else {
							DownlodMsg(link);
						}
				}
			});

		}

		@Override
		public int getItemCount() {
			return items.size();
		}
	}

	/**
	 * On API 23 and above the storage permission is checked at run time; below that level the
	 * chooser opens directly.
	 */
	public void pickGallery(View view) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				uploadVideo();
			} else {
				getPermission();
			}
		} else {
			uploadVideo();
		}

	}

	private final int REQUEST_PERMISSION = 1;

	private void getPermission() {

		requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permission, grantResults);

		if (requestCode == REQUEST_PERMISSION) {

			// An empty results array means the request was interrupted, and it is handled like a
			// denial.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				uploadVideo();
			} else {
				Global.makeText(Act_Audio.this, "Allow Permission First", Toast.LENGTH_SHORT);
			}
		}
	}

	

	private Uri selectedVideoUri;

	/**
	 * Opens a chooser for any video type; the result returns to onActivityResult with request code
	 * 2.
	 */
	private void uploadVideo() {
		try {
			Intent picVideo = new Intent();
			picVideo.setType("video/*");
			picVideo.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(Intent.createChooser(picVideo, "Select Video"), REQUEST_TAKE_GALLERY_VIDEO);


		} catch (Exception e) {
			Global.makeText(Act_Audio.this, "error=" + e.getLocalizedMessage(), Toast.LENGTH_SHORT);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful result for the video request stores the Uri and clears X3.xFileName; a
		// cancelled pick leaves both unchanged.
		if (resultCode == RESULT_OK && requestCode == REQUEST_TAKE_GALLERY_VIDEO) {
			X3.xFileName = "";
			selectedVideoUri = data.getData();
		}

	}

	/**
	 * Returns true only when a file with exactly this name exists in MyAudioNew. getDir creates
	 * that directory if it is missing, and any exception, such as a null CV or a null name, yields
	 * false.
	 */
	public static boolean FileExixt(String audioName) {
		boolean found=false;

		File audioDir=null;

		try {
			ContextWrapper cw = new ContextWrapper(CV.getApplicationContext());
			audioDir = cw.getDir("MyAudioNew", Context.MODE_PRIVATE);
			File file = new File(audioDir, audioName);
			if(file.exists())
				found=true;
			else   found=false;
		} catch(Exception io){
			io.printStackTrace();
			found=false;


		}

		if(found==true)
			return true;
		else return false;
	}

	/**
	 * Starts ourClass with flag passed as the string extra Type.
	 */
	private void changeActivity(Class ourClass, String flag) {


		Intent intToMainAct = new Intent(this, ourClass);
		intToMainAct.putExtra("Type", flag);
		startActivity(intToMainAct);

	}
	
	public void BackIntent() {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After this the shared player must not be used; releasing it also stops any preview still
		// playing.
		mediaPlayer.release();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is consumed here and closes the screen without reaching the default handler.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				BackIntent();
				return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Only YES starts a download; NO just closes the dialog, and the row stays without a stored
	 * file.
	 */
	public void DownlodMsg(final String VC_Link) {

		final AlertDialog.Builder builder = new AlertDialog.Builder(Act_Audio.this);
		builder.setTitle("Confirm");
		builder.setMessage("You are now verified the MP3 file will automatically download.");
		builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int which) {
				requestAudioApi(VC_Link);
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();
			}
		});

		AlertDialog alert = builder.create();


		alert.show();
	}

	public void requestAudioApi(String VC_Link) {
			// The spinner is shown before the request, and the success and failure handlers below
			// each hide it. A fresh client and params are created for each download.
			P.show();
		params = new RequestParams();
		params.put("type", "get_audio_vc");
		params.put("audio_url", VC_Link);

		client = new AsyncHttpClient();
		client.post(sendUrl, params, new JsonHttpResponseHandler() {

			public void onSuccess(int statusCode, Header[] headers,
								  JSONObject response) {

				Log.e(TAG, "NULLi" + response);

				try {
					// A reply with a msg key carries no audio, so the dialog is hidden and nothing
					// is saved.
					if(response.has("msg")) {
						JSONObject json = new JSONObject(response.toString());

						if (json.getString("msg").equals("data not available")) {
							Log.e(TAG, "NULLi" + json.getString("msg"));
						}
						P.hide();
					}else{
						// Otherwise only the first element of data is used, and its audio field
						// holds the encoded file.
						JSONArray array = response.getJSONArray("data");
						Log.e(TAG, "NULLi" + array);
						JSONObject obj = array.getJSONObject(0);

						Log.e(TAG, "" + obj.getString("audio"));

						String code = obj.getString("audio");
						// the audio field may carry a data-URI prefix before the Base64 payload
						final String base64Data = code.substring(code.indexOf(",") + 1);

						byte[] decodedBytes = Base64.decode(base64Data, Base64.DEFAULT);

						// Saves the bytes under the link name and starts playback, so the next tap
						// on that row finds the file and selects it.
						playMp3(decodedBytes, VC_Link);
						P.hide();
						X.massege("Audio Downloaded Successfully", 3);
					}


				} catch (Exception e) {
					// Any parse or decode error, such as a missing data array or an empty one,
					// ends up here and reports failure.
					P.hide();
					X.massege("Audio Download Failed...!!!", 1);
					Log.e(TAG, "Exception=" + e.getLocalizedMessage());


					e.printStackTrace();
				}

			}


			// Receives the raw response text; it hides the spinner and reports failure without
			// saving anything.
			public void onFailure(int statusCode, Header[] headers,
								  String responseString, Throwable throwable) {
				P.hide();
				X.massege("Audio Download Failed...!!!", 1);
				Log.e("HEADING ERROR", "NULLi" + responseString);

			}


		});


	}

	/**
	 * With null bytes it toggles: a playing preview is paused and the method returns, otherwise
	 * the stored file plays from the start. With bytes, it writes them only when no file of that
	 * name exists, so an existing file is never overwritten, and then plays the stored file.
	 */
	private void playMp3(byte[] mp3SoundByteArray, String fileName) {
		try {
			if (mp3SoundByteArray == null && mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				return;
			}
		} catch (Exception E) {
		}
		try {
			File audioFile = null;
			Log.d("LLLLL4LLL Downlod Save", fileName);
			ContextWrapper cw = new ContextWrapper(CV.getApplicationContext());
			File directory = cw.getDir("MyAudioNew", Context.MODE_PRIVATE);
			audioFile = new File(directory, fileName);


			if (!audioFile.exists()) {
				Log.d("LLLLL453LLLL 2", "Not Exixt");
				FileOutputStream stream = new FileOutputStream(audioFile);
				stream.write(mp3SoundByteArray);
				stream.close();
			} else {
				Log.d("LLLLL453LLLL 3", "Exixt");
			}

			// resetting mediaplayer instance before loading the file
			mediaPlayer.reset();

			// setDataSource has taken the descriptor by the time it returns, so closing the stream
			// afterwards does not stop playback.
			FileInputStream fis = new FileInputStream(audioFile);
			mediaPlayer.setDataSource(fis.getFD());
			fis.close();

			// prepare is synchronous, so start follows directly; any failure in writing, loading
			// or playing is caught and only printed.
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
