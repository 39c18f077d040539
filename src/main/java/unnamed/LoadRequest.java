/*
 * One queued image load: its image, callback and load flag.
 */
package unnamed;

final class LoadRequest {
    
    // 要加载的图片数据对应ImageData对象
    ImageData image;
    
    // 回调函数
    BitmapCallback2 callback;
    
    // 图片加载类型
    int flag;
}
