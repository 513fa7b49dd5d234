/*
 * Collects everything on record for one person into the tpol temp file. Name IDs are first
 * resolved from the id number, names and duplicates. Those IDs drive lookups in the ordinary,
 * whole-life and industrial master files, each converted through fromMaster. Underwriting
 * applications follow, and branch new cases are added when branch is true. Each source row becomes
 * a Tpol carrying its riders and guardian data. Dependent and guardian temp files are also
 * gathered separately per source.
 */
package rte.bl.underwrite.bunderwrite;

import java.util.Vector;

import utility.cfile.TempFile;

public class Hpolicy{
/**
 * Combined history of master policies, applications and branch cases, in insertion order: master,
 * then underwriting, then branch.
 */
TempFile tpol = null;
/**
 * mdpd/mkbn come from SearchMaster, udpd/ukbn from SearchUnderwrite, and bdpd/bkbn from
 * SearchBranch; the last two stay null when branch is false.
 */
TempFile mdpd = null;
TempFile mkbn = null;
TempFile udpd = null;
TempFile ukbn = null;
TempFile bdpd = null;
TempFile bkbn = null;
boolean haveClaim = false;
public Hpolicy(String idNo,String[] name,String[] duplicate) throws Exception {
  // Defaults branch to true, so branch new cases are included.
  this(true,idNo,name,duplicate);
  }
public Hpolicy(boolean branch,String idNo,String[] name,String[] duplicate) throws Exception {
System.out.println("HP 1");
tpol = Tpol.getTempFile();
System.out.println("HP 2");
// The same name-ID vector feeds all three master searches and the master dependent search; the
// master guardian search uses the raw id and names instead.
Vector v = SearchMaster.getNameID(idNo,name,duplicate);
System.out.println("HP 3 nameID "+v.size());
// master file
TempFile tmp = SearchMaster.getMasterByName(SearchMaster.POLICY_ORD,v);
System.out.println("HP ordmast "+tmp.fileSize());
fromMaster(tmp,SearchMaster.POLICY_ORD);
tmp = SearchMaster.getMasterByName(SearchMaster.POLICY_WHL,v);
System.out.println("HP whlmast "+tmp.fileSize());
fromMaster(tmp,SearchMaster.POLICY_WHL);
tmp = SearchMaster.getMasterByName(SearchMaster.POLICY_IND,v);
System.out.println("HP indmast "+tmp.fileSize());
fromMaster(tmp,SearchMaster.POLICY_IND);

// dependent
mdpd = SearchMaster.iamDependent(v);
System.out.println("HP dependent "+mdpd.fileSize());
mkbn = SearchMaster.iamGuardian(idNo,name,duplicate);
System.out.println("HP guardian "+mkbn.fileSize());

// Underwriting
tmp = SearchUnderwrite.searchAppln(idNo,name,duplicate);
System.out.println("HP unwapp "+tmp.fileSize());
fromUnw(tmp);
System.out.println("HP unwapp2 "+tmp.fileSize());
udpd = SearchUnderwrite.iamDependent(idNo);
ukbn = SearchUnderwrite.iamGuardian(idNo);
// branch
if(branch){
	tmp = SearchBranch.searchNewCase(idNo,name,duplicate);
	fromBranch(tmp);
	bdpd = SearchBranch.iamDependent(idNo);
	bkbn = SearchBranch.iamGuardian(idNo);
	System.out.println("TOTAL = "+tpol.fileSize());
	}
}
public static void main(String[] asas){
	try{
 		new Hpolicy(asas[0],new String[]{""},new String[]{""});
 	} catch(Exception e){
	 	System.out.println("Exception = "+e.getMessage());
 	}
}
/**
 * For each branch row, fetches insured, rider and guardian data by tempPolicyNo, converts the row
 * into a Tpol and inserts it into tpol.
 */
public void fromBranch(TempFile tmp) throws Exception{
boolean flag = tmp.first();
while(flag){
	Tpol tr = new Tpol();
	tr.fromBranch(tmp.tempRecord(),SearchBranch.getInsured((String)tmp.get("tempPolicyNo")),
		SearchBranch.getRider((String)tmp.get("tempPolicyNo")),
		SearchBranch.getGuardian((String)tmp.get("tempPolicyNo")));
	tpol.insertRecord(tr);
	flag = tmp.next();
	}
}
/**
 * The rider and guardian lookups use the first four characters of rpNo as the running number, so
 * an rpNo shorter than four characters throws StringIndexOutOfBoundsException.
 */
public void fromUnw(TempFile tmp) throws Exception{
boolean flag = tmp.first();
while(flag){
	Tpol tr = new Tpol();
	tr.fromUnw(tmp.tempRecord(),
		SearchUnderwrite.getRider(((String)tmp.get("rpNo")).substring(0,4),(String)tmp.get("applicationNo")),
		SearchUnderwrite.getGuardian(((String)tmp.get("rpNo")).substring(0,4),(String)tmp.get("applicationNo")));
	tpol.insertRecord(tr);
	flag = tmp.next();
	}
}
/**
 * The type character, one of SearchMaster's POLICY constants, tells Tpol.fromMaster which master
 * file layout the row came from; riders and guardian are looked up by policyNo.
 */
public void fromMaster(TempFile tmp,char type) throws Exception{
 Vector policy = new Vector();
 boolean flag = tmp.first();
 while(flag){
   Tpol tr = new Tpol();
   tr.fromMaster(type,tmp.tempRecord(),SearchMaster.getRider((String)tmp.get("policyNo")),
      SearchMaster.getGuardian((String)tmp.get("policyNo")));
   tpol.insertRecord(tr);
   policy.add((String)tmp.get("policyNo"));
   flag = tmp.next();
   }
 }
public String totalSR(){
 String total = "0";
 boolean flag = mdpd.first();
 while(flag){
    flag = mdpd.next();
    }
 return total;
}
}
