// Stand-in: LibsDisguises API.
package me.libraryaddict.disguise.disguisetypes;
public class PlayerDisguise extends Disguise {
  private String name;
  public PlayerDisguise(String name) { this.name = name; }
  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
}
