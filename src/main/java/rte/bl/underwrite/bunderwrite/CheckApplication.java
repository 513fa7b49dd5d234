/*
 * Runs the underwriting checks for one application. It loads the application by running number and
 * application number, then gathers the address subdistricts for the I1 and I2 slots, an optional
 * hkbn record, riders, extras, and the name and hdpd records. It picks a checker by plan type and
 * starts it with the pay date, or today's date when the pay date is unset.
 */
package rte.bl.underwrite.bunderwrite;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.MessageText;

public class CheckApplication extends Mrte{
	
/**
 * The parameter must be an array of four strings, in the order shown.
 */
public boolean paramOK(Object param){
	// idNo, rpNo, applicationNo, age
	return CheckParam.checkStringArray(param, 4);
	}
public Object result(Object param) throws Exception{
  String[] str = (String[])param;
  String idNo = str[0];
  String rpNo = str[1];
  String applicationNo = str[2];
  int age = M.ctoi(str[3]);

  Mrecord mapp = CFile.opens("cunderwrite","appln"+rpNo);
  // When no application matches, exit is called with RECORD_NOT_FOUND and code 9, because every
  // later step reads appln.
  if(!mapp.equal(applicationNo)) exit(MessageText.RECORD_NOT_FOUND,9);
  Record appln = mapp.copy();

  Mrecord madr = CFile.opens("cunderwrite","adr"+rpNo);
  Mrecord mkbn = CFile.opens("cunderwrite","hkbn"+rpNo);
  System.out.println("CK 1");

  String adrI1tumbon = null,adrI2tumbon = null;
  Record hkbn = null;
  // Address keys are the application number plus the suffix "I1" or "I2", and each tumbon stays
  // null when its key is absent.
  if(madr.equal(applicationNo+"I1")) adrI1tumbon = (String)madr.get("tumbon");
  if(madr.equal(applicationNo+"I2")) adrI2tumbon = (String)madr.get("tumbon");
  // hkbn stays null when no record matches; only OrdCheck receives it.
  if(mkbn.equal(applicationNo)) hkbn = mkbn.copy();
  System.out.println("CK 2");
  Record[] rider = SearchUnderwrite.getRider(rpNo,applicationNo);
  Record[] extra = SearchUnderwrite.getExtra(rpNo,applicationNo);

  Vector vnm = allRecords("name"+rpNo,applicationNo);
  Vector vhd = allRecords("hdpd"+rpNo,applicationNo);
  System.out.println("CK 3");
  String nameArray[] = null, nameDup[] = null;
  String[][] nameInfo = BU.toNameArray(appln,vnm);
  nameArray = nameInfo[0];
  nameDup = nameInfo[1];
  System.out.println("CK 4");
  AllCheck allCheck = null;
  System.out.println("CK 5");

  // The plan type decides the checker: PACheck, IndCheck, else OrdCheck.
  if(PlanType.isPAPlan((String)appln.get("planCode")))
	  allCheck = new PACheck(appln,rider,nameArray,nameDup);
  else if(PlanType.isIndustrialPlan((String)appln.get("planCode"))){
	  allCheck = new IndCheck(appln,nameArray,nameDup);
	  }
  else
	  allCheck = new OrdCheck(appln,hkbn,rider,extra,vhd,nameArray,nameDup,adrI1tumbon,adrI2tumbon);
  System.out.println("CK 6");
  // A payDate made only of '0' characters is replaced by the system date before it is used as the
  // check date.
  String ckD = (String)appln.get("payDate");
  if(M.itis(ckD,'0'))
    ckD = DateInfo.sysDate();
  System.out.println("CK 7");
  allCheck.startCheck(BU.EXIT_WHEN_INVALID,ckD);
  System.out.println("CK 8");
  return null;
  }
/**
 * Positions at the first key not below applicationNo and copies consecutive records whose
 * applicationNo field equals it. It stops at the first mismatch or end of file and returns an
 * empty vector when nothing matches.
 */
private Vector allRecords(String fname,String applicationNo) throws Exception{
  Vector vec = new Vector();
  Mrecord mr = CFile.opens("cunderwrite",fname);
  boolean flag = mr.equalGreat(applicationNo);
  while(flag && mr.get("applicationNo").compareTo(applicationNo)==0){
    vec.add(mr.copy());
    flag = mr.next();
    }
  return vec;
  }

/**
 * Hands the command-line arguments straight to result as the four-string parameter, without
 * calling paramOK, and prints any exception message.
 */
public static void main(String[] asas){
	try{
		new CheckApplication().result(asas);
	}catch(Exception e){
		System.out.println("Exception = "+e.getMessage());
	}
}
}
