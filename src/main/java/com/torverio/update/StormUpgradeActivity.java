/*
 * Upgrade screen driven by the Bugly Beta SDK: it shows the pending upgrade's title, size, publish
 * time and feature text, and offers cancel and download buttons. initViews looks up the views and
 * wires the two click handlers. initData then fills those views from Beta's upgrade info, so it
 * needs initViews to have run first. The download button's label follows the download task's
 * status through updateButtonText.
 */
package com.torverio.update;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadTask;
import com.torverio.update.base.BaseActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StormUpgradeActivity extends BaseActivity {
  private LinearLayout cancelLayout;
  private TextView buttonTextView;
  private LinearLayout downloadLayout;
  private TextView buttonLabel;

  private TextView titleView;
  private TextView sizeView;
  private TextView timeView;
  private TextView featureView;

  /**
   * 取消下载，关闭当前页面
   */
  private void onCancelClick(View view) {
    Beta.cancelDownload();
    finish();
  }

  private void onDownloadClick(View view) {
    DownloadTask task = Beta.startDownload();
    updateButtonText(task);
    // DOWNLOADING gets the "暂停" label and also closes the page right after the download starts.
    if (task.getStatus() == DownloadTask.DOWNLOADING) {
      finish();
    }
  }

  /**
   * 根据下载任务状态，更新UI
   */
  private void updateButtonText(DownloadTask task) {
    // Other statuses, such as INIT and DELETED, leave the label unchanged.
    switch (task.getStatus()) {
      case DownloadTask.DOWNLOADING:
        buttonLabel.setText("暂停");
        break;
      case DownloadTask.COMPLETE:
        buttonLabel.setText("安装");
        break;
      case DownloadTask.PAUSED:
        buttonLabel.setText("继续下载");
        break;
      case DownloadTask.FAILED:
        buttonLabel.setText("立即升级");
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return UpgradeLayoutIds.layoutId;
  }

  @Override
  protected void initData() {
    // The strategy task's status sets the initial label; for example, a previously paused download
    // shows the continue label.
    DownloadTask task = Beta.getStrategyTask();

    // 根据下载任务的状态更新按钮的文字
    updateButtonText(task);

    titleView.setText(Beta.getUpgradeInfo().title + getString(UpgradeStringIds.titleSuffix));
    String originSize = formatFileSize(Beta.getUpgradeInfo().fileSize);
    // The size text is a prefix, then the megabyte figure from formatFileSize, then a unit string.
    sizeView.setText(getString(UpgradeStringIds.sizePrefix) + originSize + getString(UpgradeStringIds.sizeUnit));
    String originTime = formatTime(String.valueOf(Beta.getUpgradeInfo().publishTime));
    timeView.setText(getString(UpgradeStringIds.timePrefix) + originTime);
    featureView.setText(Beta.getUpgradeInfo().newFeature);
  }

  @Override
  protected void initViews() {

    titleView = (TextView) findViewById(UpgradeViewIds.titleView);
    sizeView = (TextView) findViewById(UpgradeViewIds.sizeView);
    timeView = (TextView) findViewById(UpgradeViewIds.timeView);
    featureView = (TextView) findViewById(UpgradeViewIds.featureView);

    cancelLayout = (LinearLayout) findViewById(UpgradeViewIds.cancelLayout);
    buttonTextView = (TextView) findViewById(UpgradeViewIds.buttonTextView);
    downloadLayout = (LinearLayout) findViewById(UpgradeViewIds.downloadLayout);
    buttonLabel = (TextView) findViewById(UpgradeViewIds.buttonLabel);

    cancelLayout.setOnClickListener(view -> onCancelClick(view));
    downloadLayout.setOnClickListener(view -> onDownloadClick(view));
  }


  /**
   * 格式化文件大小
   */
  public String formatFileSize(long originSize) {
    String size;
    try {
      DecimalFormat df = new DecimalFormat("0.0");
      // Divides the byte count by 1024 twice and keeps one decimal: 5,242,880 bytes gives 5.0 and
      // 1,572,864 gives 1.5.
      size = df.format(originSize / 1024d / 1024d);
    } catch (Exception e) {
      // On failure the size text becomes empty instead of the exception propagating.
      size = "";
    }
    return size;
  }

  /**
   * 格式化时间，失败时返回原字符串
   */
  public String formatTime(String originTime) {
    String newText = originTime;
    try {
      // Keeps at most the first 10 characters so that a millisecond timestamp is read as seconds;
      // for example, 13 digits are cut to their leading 10, and shorter values are used whole.
      String secondsText = originTime.length() > 10 ? originTime.substring(0, 10) : originTime;
      SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      Long timeStamp = Long.valueOf(secondsText);
      // Multiplies the seconds back to milliseconds for Date and formats in the device's default
      // time zone. Any parse failure leaves the original string as the result.
      newText = fmt.format(new Date(timeStamp * 1000));
    } catch (Exception e) {
    }
    return newText;
  }
}
