/*
 * Fetches two result sets from remote Rte calls on blcunderwrite, writes them to three text files
 * and mails the files as attachments. The constructor does all of this in order. Any non-zero
 * status stops it with an exception carrying the returned value as its message. The second call's
 * value holds the daily job list at index 0 and the refuse list at index 1.
 */
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.rte.Result;

import utility.mail.PostMan;
import utility.mail.TLMail;
import utility.rteutility.PublicRte;

public class RunAutoSendMailForMISReport
{
  RunAutoSendMailForMISReport(String date, String nextdate) throws Exception
  {
          System.out.println("----------- 1. SearchUnderwrtingCase -----------");
          Result rs = PublicRte.getResult("blcunderwrite",
            "rte.bl.underwrite.report.SearchUnderwrtingCase", "");
          if (rs.status() != 0)
            throw new Exception("Error SearchUnderwrtingCase : " + (String)rs.value());
          // The value is used as a Vector of String lines, written out by writeFile.
          Vector vPreLoad = (Vector)rs.value();
          System.out.println("----------- 2. RteReadDailyJob -----------");
          // The date window is passed as date and nextdate, the two command-line arguments.
          rs = PublicRte.getResult("blcunderwrite","rte.bl.underwrite.newmis.RteReadDailyJob",new String[]{date, nextdate});

          if(rs.status()!=0)
            throw new Exception("Error RteReadDailyJob : "+(String)rs.value());
          Vector vReadDaily = (Vector)rs.value();
          Vector vDailyJob = (Vector)vReadDaily.elementAt(0);
          Vector vRefuse = (Vector)vReadDaily.elementAt(1);
          System.out.println(vPreLoad +"  "+vDailyJob.size()+"  "+vRefuse);
          sendEmail(vPreLoad, vDailyJob, vRefuse);
  }

  public void sendEmail(Vector v1, Vector v2, Vector v3) throws Exception
  {
          // The files must be written before attachFile below names them.
          writeFile(0,"application",v1);
          writeFile(1,"daily",v2);
          writeFile(2,"refuse",v3);
          System.out.println("TLMail");
          TLMail mail = new TLMail();
          mail.addReceiver("receiver1@mail.example");mail.addReceiver("receiver2@mail.example");
          mail.setSender("webmaster@mail.example");
          mail.setSubject(M.stou("\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a4\u00d3\u00a2\u00cd\u00e0\u00a4\u00ca Banca \u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00ca\u00b9\u00ad."));

          mail.attachFile("application.txt");
          mail.attachFile("daily.txt");
          mail.attachFile("refuse.txt");
          PostMan p = new PostMan();
          p.sendMail(mail);
          p.close();
          System.out.println("send mail");
  }
  /**
   * Replaced by each writeFile call, so it only ever refers to the file written most recently.
   */
  FileOutputStream fout = null;
  void writeFile(int i, String filename, Vector v1) throws Exception
  {
      fout = new FileOutputStream(filename + ".txt");
      // The index picks the header; indexes 1 and 2 write the same one.
      if(i==0)
        fout.write(M.utos("applicationNo:employeeID:branchCode:status:cover"));
    else if(i==1)
      fout.write(M.utos("applicationNo:lastdecisionP:lastdecisionS:yyyymm"));
      else
        fout.write(M.utos("applicationNo:lastdecisionP:lastdecisionS:yyyymm"));


      fout.write(13);
      fout.write(10);
      for(int x=0; x<v1.size(); x++)
      {
          // Each element must be a String, otherwise the cast throws and stops the mail.
          String line = (String)v1.elementAt(x);
          fout.write(M.utos(line));
          fout.write(13);
          fout.write(10);
      }
  }
  public static void main(String args[])
  {
    try
    {
      System.out.println("------->>> system run auto");
            new RunAutoSendMailForMISReport(args[0], args[1]);
           }
    catch (Exception ex)
    {
      // Failures from either call or from mailing end here with only the message printed.
      System.out.println("Error : "+ex.getMessage());
    }
  }
}
