/*
 * Screens an AppForCheck passed to result. Single-premium plans get only bankruptcy checks, on the
 * insured's ID and name and on each vname entry. Other plans check the HIV and yellow-card lists
 * for the insured, the kbid person and each vdpd entry, then call checkMaster. Each failure goes
 * through insertError, which stores the text in vError and then calls exit with status 9.
 */
package rte.bl.underwrite.checkapp;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.rte.Result;

import rte.Mrte;

import utility.rteutility.PublicRte;
import utility.underwrite.MessageText;
import utility.underwrite.checkapp.AppForCheck;
import utility.underwrite.checkapp.UTotal;

public class Checker extends Mrte {
 AppForCheck appForCheck;
 MessageText messages;
 CheckFunction checkFunctions;

 public boolean paramOK(Object param) {
   return param instanceof AppForCheck;
 }

 /**
  * Collects error texts; FrmTest reads this after result ends through Mrte.Exit.
  */
 Vector vError = new Vector();
 public Object result(Object param) throws Exception {

   appForCheck = (AppForCheck) param;
  checkFunctions = new CheckFunction();
  messages = new MessageText();
  checkApplication();

  return null;
 }

 public void checkApplication() throws Exception {
  if (PlanType.isSinglePremiumPlan(appForCheck.plan)) {
   if (checkFunctions.isBankrupted(appForCheck.idno)) {
    insertError("HEALTH_PROBLEM");
    return;
   }
   if (checkFunctions.isBankrupted(appForCheck.name, appForCheck.surname)) {
    insertError("HEALTH_PROBLEM");
    return;
   }
   for (int i = 0; i < appForCheck.vname.size(); i++) {
    // Each vname entry is a String[] holding a first name at 0 and a surname at 1.
    String aname[] = (String[]) appForCheck.vname.get(i);
    if (checkFunctions.isBankrupted(aname[0], aname[1])) {
     insertError("HEALTH_PROBLEM");
     return;
    }
   }
   return;
  }
  if (checkFunctions.hivPositive(appForCheck.idno)) {
   insertError("HIV_POSITIVE_INSURED");
  }
  //check yellow card
  if (checkFunctions.haveYC(appForCheck.idno) ||
      checkFunctions.haveYC(appForCheck.name, appForCheck.surname)) {
   insertError("HAVE_YELLOW_FOR_REGION");
  }
  else { //not found yellow card
   for (int i = 0; i < appForCheck.vname.size(); i++) {
    String aname[] = (String[]) appForCheck.vname.get(i);
    if (checkFunctions.haveYC(aname[0], aname[1])) {
     insertError("HAVE_YELLOW_FOR_REGION");
     break;
    }
   }
  }

  // A null kbid skips the checks for that person.
  if (appForCheck.kbid != null) {
   if (checkFunctions.hivPositive(appForCheck.kbid)) {
    insertError("HIV_POSITIVE_PARENT");
   }
   if (checkFunctions.haveYC(appForCheck.kbid) ||
       checkFunctions.haveYC(appForCheck.kbname, appForCheck.kbsurname)) {
    insertError("HAVE_YELLOW_FOR_REGION" +
                M.stou(" (\u00bc\u00d9\u00e9\u00bb\u00a1\u00a4\u00c3\u00cd\u00a7)"));

   }
  }

  for (int i = 0; i < appForCheck.vdpd.size(); i++) {
   // Each vdpd entry holds an ID at 0, a first name at 1 and a surname at 2; the first name is
   // also shown in the message.
   String[] adpd = (String[]) appForCheck.vdpd.get(i);
   if (checkFunctions.hivPositive(adpd[0])) {
    insertError("HEALTH_PROBLEM" + "(" + adpd[1] + ")");
   }
   if (checkFunctions.haveYC(adpd[0]) ||
       checkFunctions.haveYC(adpd[1], adpd[2])) {
    insertError("HAVE_YELLOW_FOR_REGION" + " (" + adpd[1] + ")");
   }

  }
  checkMaster();

 }

 private void checkMaster() throws Exception {
  // Runs CheckMaster on the "tnewcase" service with the same application. A nonzero status exits
  // with the returned value's text and that status; otherwise the value is cast to UTotal.
  Result r = PublicRte.
      getResult("tnewcase", "rte.search.master.checkapp.CheckMaster",
                appForCheck);
  if (r.status() != 0) {
   exit(r.value().toString(), r.status());
  }
  UTotal total = (UTotal) r.value();

 }

 /**
  * The text is added to vError before exit, so callers that catch the exit still see it.
  */
 private void insertError(String text) throws Exception {
  System.out.println("INSERT ERROR =" + text);
  vError.add(text);
  exit(text, 9);
 }

 public Checker() {
 }
}
