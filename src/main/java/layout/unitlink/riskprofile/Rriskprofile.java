/*
 * Holds one risk_profile row as three Strings (referenceID, riskScore, assessmentDate), each ""
 * until set. RriskprofileRecord converts it to and from a Record through BeanRecord.
 */
package layout.unitlink.riskprofile;

/**
 * Bean of one risk_profile@unitlink row: one String per layout field.
 */
public class Rriskprofile
{
  private String referenceID = "";
  /**
   * The score is text, so comparing or ranking scores requires the caller to parse it as a number.
   */
  private String riskScore = "";
  private String assessmentDate = "";

  public static Rriskprofile newInstance()
  {
    return new Rriskprofile();
  }

  public Rriskprofile copy()
  {
    Rriskprofile b = new Rriskprofile();
    b.referenceID = referenceID;
    b.riskScore = riskScore;
    b.assessmentDate = assessmentDate;
    return b;
  }

  public String getReferenceID()
  {
    return referenceID;
  }

  public void setReferenceID(String value)
  {
    this.referenceID = value;
  }

  public String getRiskScore()
  {
    return riskScore;
  }

  public void setRiskScore(String value)
  {
    this.riskScore = value;
  }

  public String getAssessmentDate()
  {
    return assessmentDate;
  }

  public void setAssessmentDate(String value)
  {
    this.assessmentDate = value;
  }
}
