/*
 * Holds one page of image search results. The JSON constructor copies a return code, a message and
 * each non-null object in the data array into an ImageData item, while readExternal and
 * writeExternal move a fixed binary layout through object streams. message, pageToken and each
 * item's contsign are not in that layout, and keyword, kind, total and hasMore are set only by
 * readExternal.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchResult
  implements Externalizable
{
  /**
   * Holds ImageData objects; getItems returns this same list, so changes a caller makes to it show
   * up here.
   */
  private ArrayList items = new ArrayList();
  private int kind;
  private String keyword = "";
  private String message = "";
  private String pageToken = "";
  private int retCode;
  private boolean hasMore;
  private int total;

  /**
   * Externalizable needs this public no-argument constructor to rebuild an instance before
   * readExternal runs.
   */
  public SearchResult()
  {
  }

  public SearchResult(JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      // optInt gives 0 for an absent key, so a reply without retno reads as return code 0.
      this.retCode = paramJSONObject.optInt("retno");
      this.message = paramJSONObject.optString("mb");
      JSONArray localJSONArray = paramJSONObject.optJSONArray("data");
      if (localJSONArray != null)
        for (int i = 0; i < localJSONArray.length(); i++)
        {
          JSONObject localJSONObject = localJSONArray.optJSONObject(i);
          if (localJSONObject != null)
          {
            ImageData localImageData = new ImageData();
            localImageData.fromUrl = localJSONObject.optString("fromurl");
            localImageData.objUrl = localJSONObject.optString("objurl");
            localImageData.smallImageUrl = localJSONObject.optString("smallImageUrl");
            localImageData.fileSize = localJSONObject.optInt("filesize");
            localImageData.width = localJSONObject.optInt("width");
            localImageData.height = localJSONObject.optInt("height");
            localImageData.contsign = localJSONObject.optString("contsign");
            this.items.add(localImageData);
          }
        }
    }
  }

  public final int getRetCode()
  {
    return this.retCode;
  }

  public final String getMessage()
  {
    return this.message;
  }

  public final String getKeyword()
  {
    return this.keyword;
  }

  public final String getPageToken()
  {
    return this.pageToken;
  }

  public final ArrayList getItems()
  {
    return this.items;
  }

  @Override
  public final void readExternal(ObjectInput paramObjectInput)
    throws IOException, ClassNotFoundException
  {
    // Reads fields in exactly the order writeExternal writes them: kind, retCode, total, keyword,
    // hasMore, the item count, then per item three URL strings followed by width, height and
    // fileSize; changing one side alone breaks reading.
    this.kind = paramObjectInput.readInt();
    this.retCode = paramObjectInput.readInt();
    this.total = paramObjectInput.readInt();
    this.keyword = ((String)paramObjectInput.readObject());
    this.hasMore = paramObjectInput.readBoolean();
    // Items are appended to the current list, so two items in the stream give a list of two only
    // when it starts empty.
    int i = paramObjectInput.readInt();
    for (int j = 0; j < i; j++)
    {
      ImageData localImageData = new ImageData();
      localImageData.fromUrl = ((String)paramObjectInput.readObject());
      localImageData.objUrl = ((String)paramObjectInput.readObject());
      localImageData.smallImageUrl = ((String)paramObjectInput.readObject());
      localImageData.width = paramObjectInput.readInt();
      localImageData.height = paramObjectInput.readInt();
      localImageData.fileSize = paramObjectInput.readInt();
      this.items.add(localImageData);
    }
  }

  @Override
  public final void writeExternal(ObjectOutput paramObjectOutput)
    throws IOException
  {
    paramObjectOutput.writeInt(this.kind);
    paramObjectOutput.writeInt(this.retCode);
    paramObjectOutput.writeInt(this.total);
    paramObjectOutput.writeObject(this.keyword);
    paramObjectOutput.writeBoolean(this.hasMore);
    // The count written here tells readExternal how many item records follow; with two items the
    // stream holds 2 × (3 objects + 3 ints) after it.
    int i = this.items.size();
    paramObjectOutput.writeInt(i);
    for (int j = 0; j < i; j++)
    {
      paramObjectOutput.writeObject(((ImageData)this.items.get(j)).fromUrl);
      paramObjectOutput.writeObject(((ImageData)this.items.get(j)).objUrl);
      paramObjectOutput.writeObject(((ImageData)this.items.get(j)).smallImageUrl);
      paramObjectOutput.writeInt(((ImageData)this.items.get(j)).width);
      paramObjectOutput.writeInt(((ImageData)this.items.get(j)).height);
      paramObjectOutput.writeInt(((ImageData)this.items.get(j)).fileSize);
    }
  }
}
