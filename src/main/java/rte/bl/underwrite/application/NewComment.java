/*
 * Creates a job for an application and attaches comment lines to it. result unpacks five
 * parameters (yymm, appno, pcs, topic and a Vector of comments), and newComment inserts a job
 * dated today and then hands the returned job number to InsertComment.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.preunderwrite.InsertJob;

import utility.support.DateInfo;

public class NewComment extends Mrte
{
  public boolean paramOK(Object p)
  {
    return CheckParam.checkObjectArray(p, 5);
  }

  public Object result(Object p) throws Exception
  {
    Object[] po = (Object[])p;
    String yymm = po[0].toString();
    String appno = po[1].toString();
    String pcs = po[2].toString();
    String topic = po[3].toString();
    Vector comments = (Vector)po[4];
    System.out.println("yymm=" + yymm);
    System.out.println("appno=" + appno);
    System.out.println("pcs=" + pcs);
    System.out.println("topic=" + topic);
    newComment(yymm, appno, pcs, topic, comments);
    System.out.println("topic2=" + topic);
    // No value is returned to the caller; the work consists only of the two inserts.
    return null;
  }

  public void newComment(String yymm, String appno, String pcs, String topic, Vector comments)
    throws Exception
  {
    String today = DateInfo.sysDate();
    System.out.println("topic3=" + topic);
    // Both of the first two dates are today and the third is a string of eight zeros. The comments
    // need the job number returned here, so the job must be inserted first.
    String jobno = InsertJob.insertJob(yymm, appno, pcs, today, today, "00000000", topic);
    System.out.println("topic4=" + topic);
    InsertComment comment = new InsertComment();
    System.out.println("topic5=" + topic);

    comment.insertComment(yymm, appno, jobno, comments);
    System.out.println("topic6=" + topic);
  }
}
