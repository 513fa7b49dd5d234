/*
 * For the branch given as the first argument, fills an all-zero licenseNo on each application from
 * the application record found by tempPolicyNo. It does so only when the trimmed sale names match.
 * Applications without a match, or with a different name, are printed and left unchanged.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

public class UpdateLicense{

  public static void main(String[] arg){
    String branch = arg[0];
    Mrecord appln = Masic.opens("appln" + branch + "@cunderwrite");
    Mrecord nbApplication = Masic.opens("nbapplication@cbranch");
    boolean Mnt = appln.first();
    while (Mnt){
      if ( M.itis(appln.get("licenseNo"),'0') ){
        if ( ! nbApplication.equal(appln.get("tempPolicyNo")) )
          System.out.println(branch + appln.get("applicationNo"));
        else
          if (appln.get("saleName").trim().compareTo(nbApplication.get("salesName").trim()) == 0){
          appln.set("licenseNo",nbApplication.get("licenseNo"));
          appln.update();
          System.out.println(branch + appln.get("applicationNo") + " update");
        } else
          System.out.println(branch + appln.get("applicationNo") + " name not match");
      }
      Mnt = appln.next();
    }
 }
}
