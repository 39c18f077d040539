package unnamed;

/**
 * One hot search word, taken from one non-empty pipe-separated piece of fromurl.
 */
public final class HotWordInfo {
    
    public String word;
    
}
