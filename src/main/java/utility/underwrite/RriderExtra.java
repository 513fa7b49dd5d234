package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class RriderExtra
{
  public void set(String p0, String p1)
  {
    
  }

  public void set(char p0)
  {
    
  }

  public String get(String p0)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }
}
