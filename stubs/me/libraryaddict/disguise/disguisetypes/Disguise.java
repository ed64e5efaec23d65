// Stand-in: LibsDisguises API.
package me.libraryaddict.disguise.disguisetypes;
public abstract class Disguise {
  private final FlagWatcher watcher = new FlagWatcher();
  public FlagWatcher getWatcher() { return watcher; }
  public static class FlagWatcher {
    private String customName;
    public String getCustomName() { return customName; }
    public void setCustomName(String customName) { this.customName = customName; }
  }
}
