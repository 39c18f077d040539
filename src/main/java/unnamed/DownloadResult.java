package unnamed;

/**
 * 下载结果
 */
enum DownloadResult {
	NETWORK_ERROR,      // 网络错误
	IO_ERROR,           // IO读取错误
	DOWNLOAD_STOPPED,   // 下载被终止, 主线程请求
	DOWNLOAD_COMPLETED, // 下载成功完成
	BROWSER_DOWNLOAD    // 用默认浏览器打开下载后下载完成
}

// 0 | NETWORK_ERROR
// 1 | IO_ERROR
// 2 | DOWNLOAD_STOPPED
// 3 | DOWNLOAD_COMPLETED
// 4 | BROWSER_DOWNLOAD
