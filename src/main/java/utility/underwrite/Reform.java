package utility.underwrite;

import java.util.Vector;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class Reform
{
  /**
   * The people (preName, firstName, lastName, relationshipCode, percentShare) written in a
   * beneficiary name of an application paid before 25520415 (CInsertApplication). No rule shows
   * how such a name splits into people, so none is read and the caller keeps the name as one
   * organization, as it does for a name that can't be read as people.
   */
  public static Vector<String[]> newBeneficiary(String bname)
  {
    // A new empty vector on every call, never null; nothing in bname is read, so every name stays
    // one organization.
    return new Vector<String[]>();
  }
}
