/*
 * Builds standard NB records for one application from a list of info numbers. The data comes
 * through NBInfo, either from branch nb files (mode 'B') or from monthly underwriting files (mode
 * 'U'). getInfo picks the source records for each number, and copyByField fills a fresh
 * NB.initRecord layout from them by field name, with a few aliases. result fetches each number
 * once in 'B' mode, which is what it returns, and once in the mode derived from yymm, which is
 * only printed.
 */
package rte.bl.underwrite.ul;

import insure.PlanType;
import insure.RiderType;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.ul.underwrite.NB;
import utility.ul.underwrite.VRecord;

public class RteNBInfo extends Mrte{
  /**
   * Recreated on every result call, so a single instance serves one application at a time.
   */
  NBInfo info;
  /**
   * Read by getInfo and infoRider to choose between branch ('B') and underwriting ('U') sources.
   */
  char infoMode;
  
  public static void main(String[] argv) {
		try {
      	RteNBInfo r = new RteNBInfo();
      	// Uses a fixed yymm, takes the upper-cased first argument as appno with no tempno, and
      	// requests every info number from 0 to NB.COUNT-1.
      	String[] param = new String[]{"5305",argv[0].toUpperCase(),null};
      	int[] ii = new int[NB.COUNT];
      	for(int i=0;i<ii.length;i++) ii[i] = i;
      	r.result(new Object[]{param,ii});
		}catch (Exception e) { 
			System.out.println("Exception : " + e.getMessage()); 
		}
	}
  
  public boolean paramOK(Object obj){  return CheckParam.checkObjectArray(obj,2);  }

  public Object  result(Object obj)throws Exception {
    Object[] par = (Object[])obj;
    String[] param = (String[])par[0];
    int[] infoNo = (int[])par[1];
    Object[] result = new Object[infoNo.length];
    String yymm = param[0];
    String appNo = param[1];
    String tempNo = param[2];
    
    VRecord rvalue;
    info = new NBInfo();
    // Clears the records cached by a previous call, so that they are not reused for a different
    // application.
    bapp = null;
    uapp = null;
    info.setYYMM(yymm);
    info.setTempNo(tempNo);
    info.setAppNo(appNo);
    // Mode is 'U' only when yymm is given and M.itis(yymm,'0') is false; otherwise it is 'B'.
    infoMode = (yymm != null && !M.itis(yymm,'0')) ? 'U':'B';

    // With a yymm, tempno is replaced by the application record's tempPolicyNo so that nb lookups
    // hit the same case; if no application record matches, rsr is null and get throws
    // NullPointerException.
    if(yymm != null){
      Record rsr = info.application();
      info.setTempNo(rsr.get("tempPolicyNo"));
    }

    System.out.println("MODE = "+infoMode);
    
    // For APP, the 'B' pass fetches bapp and sets uapp to null; the second pass in 'U' reuses bapp
    // and fetches uapp. Only the 'B' result is stored in result.
    for(int i=0;i<result.length;i++){
      result[i] = null;
      infoMode = 'B';
      rvalue = getInfo(infoNo[i]);
      rvalue.printRecord();
      infoMode = (yymm != null && !M.itis(yymm,'0')) ? 'U':'B';
      getInfo(infoNo[i]).printRecord();            
      result[i] = rvalue.arrayString();
    }
    return result;
  }

  /**
   * Kept between calls, so each of these is fetched when null and reused on later calls. uapp is
   * only kept in 'U' mode.
   */
  Record bapp = null, uapp = null;
  /**
   * Returns a VRecord holding one entry for the requested number, or an empty VRecord for an
   * unhandled number. The order of the source array matters, because copyByField takes each field
   * from the first source that has it and skips null placeholders.
   */
  private VRecord getInfo(int infono)throws Exception{
  	System.out.println(infoMode+" "+infono);
    VRecord rr = new VRecord();
    
    if(infono == NB.APP){
    	bapp = (bapp == null)?info.nbapplication():bapp;
    	// uapp is kept only in 'U' mode; in 'B' mode this line sets it to null, so the next 'U'
    	// call fetches it again.
    	uapp = (infoMode == 'U')?((uapp == null)?info.application():uapp):null;
      Record appinfo = (infoMode == 'U')?info.underwriteInfo():null;

      rr.add(copyByField(NB.APP,new Record[]{bapp,uapp,null,appinfo}));
    } else if(infono == NB.INSURED){
      bapp = (bapp == null)?info.nbapplication():bapp;
    	Record insured = (infoMode == 'B')?info.nbinsured():null;
      uapp = (infoMode == 'U')?((uapp == null)?info.application():uapp):null;
      rr.add(copyByField(NB.INSURED,new Record[]{bapp, insured, uapp}));      
    } else if(infono == NB.POLICY){
      bapp = (bapp == null)?info.nbapplication():bapp;
    	uapp = (infoMode == 'U')?((uapp == null)?info.application():uapp):null;

      Record appinfo = (infoMode == 'U')?info.underwriteInfo():null;
      Record policy = NB.initRecord(NB.POLICY);
      // Sources are in reverse order to NB.APP, so underwriting values win over branch values
      // wherever both records have the field.
      copyByField(policy, new Record[]{uapp,bapp,null,appinfo});
      rr.add(policy);      

    } else if(infono == NB.NAME){
      rr.add(infoRecords(NB.NAME,(infoMode == 'B')?info.nbname():info.name()));
    } else if(infono == NB.ADDRESS){
      rr.add(infoRecords(NB.ADDRESS,(infoMode == 'B')?info.nbaddress():info.address()));
    } else if(infono == NB.PHONE){
      rr.add(infoRecords(NB.PHONE,(infoMode == 'B')?info.nbtelephone():info.phone()));
    } else if(infono == NB.KB){
      // The guardian accessors return a single record, which goes through the one-record overload
      // of infoRecords.
      rr.add(infoRecords(NB.KB,(infoMode == 'B')?info.nbguardian():info.guardian()));
    } else if(infono == NB.DPD){
      rr.add(infoRecords(NB.DPD,(infoMode == 'B')?info.nbdependent():info.dependent()));
    } else if(infono == NB.FAMILY){
      rr.add(infoRecords(NB.FAMILY,(infoMode == 'B')?info.nbfamily():info.family()));
    } else if(infono == NB.PAYER){
      rr.add(infoRecords(NB.PAYER,(infoMode == 'B')?info.nbpayer():info.payer()));
    } else if(infono == NB.BNF){
      rr.add(infoRecords(NB.BNF,(infoMode == 'B')?info.nbbeneficiary():info.beneficiary()));
    } else if(infono == NB.PERSON){
      rr.add(infoRecords(NB.PERSON,(infoMode == 'B')?info.nbperson():info.person()));
    } else if(infono == NB.IMPAIR){
      rr.add(infoRecords(NB.IMPAIR,(infoMode == 'B')?info.nbimpairment():info.impairment()));
    } else if(infono == NB.RIDER){
        bapp = (bapp == null)?info.nbapplication():bapp;
      	uapp = (infoMode == 'U')?((uapp == null)?info.application():uapp):null;
      	Record[] rider = (infoMode == 'B')?info.nbrider():info.rider();       	
      	// Extra-premium records are read only from the underwriting files.
      	Record[] extra = (infoMode == 'B')?null:info.extra();
      	rr.add(infoRider(bapp,uapp, rider, extra));
    }
    
    return rr;
  }

  /**
   * In 'U' mode with a non-PA plan, a leading LIFE rider is built from appinfo. For example, two
   * riders in that case give three records: index 0 is the life entry and the riders sit at 1 and
   * 2. In 'B' mode with no riders the method returns null.
   */
  private Record[] infoRider(Record rsr, Record appinfo, Record[] rider, Record[]extra){
    String planCode = (appinfo == null)?rsr.get("planCode"):appinfo.get("planCode");
    int riderNo = (rider == null)?0:rider.length;
    if(infoMode == 'U' && !PlanType.isPAPlan(planCode)) riderNo++;
    if(riderNo == 0) return null;
    
    Record[] result = new Record[riderNo];
    for(int i=0;i<result.length;i++){
      result[i] = NB.initRecord(NB.RIDER);
      result[i].set('0');
    }
    
    int k=0;
    if(infoMode == 'U' && !PlanType.isPAPlan(planCode)){
      k=1;
      result[0].set("riderType",RiderType.LIFE);
      result[0].set("sum",appinfo.get("lifeSum"));
      result[0].set("premium",appinfo.get("lifePremium"));
      result[0].set("status",appinfo.get("class"));
    }

    for(int i=0;rider != null && i < rider.length;i++){
    	Record[] tempR = null;
      copyByField(result[i+k],rider[i]);
    }

    // merge extra premium records into the matching rider
    for(int i=0;extra != null && i < result.length;i++){
    	// extraRec returns the first extra record with the same riderType. When EmRate equals "0"
    	// the premium goes to extraEU, otherwise to extraEM, and then every field whose name
    	// matches is copied from the extra record.
    	Record extrar = extraRec(result[i].get("riderType"),extra);    	
    	if(extrar == null) continue;
    	result[i].set("extraEM", "0");
    	result[i].set("extraEU", "0");
    	if(M.cmps(extrar.get("EmRate"),"0") == 0){
    		result[i].set("extraEU",extrar.get("extraPremium"));    		
    	} else 
    		result[i].set("extraEM",extrar.get("extraPremium"));    	
    	copyByField(result[i],extrar);    	
    }
    
    
    return result;
  }

  /**
   * A linear scan that returns the first match, or null when extra is null or no riderType
   * matches.
   */
  private Record extraRec(String riderType, Record[] extra){
  	for(int i=0;extra!=null && i<extra.length;i++)
  		if(extra[i].get("riderType").compareTo(riderType) == 0) return extra[i];
  		

  	return null;
  }
  
  private Record[] infoRecords(int infoNo, Record rsr){
    if(rsr == null) return null;
    return infoRecords(infoNo,new Record[]{rsr});
  }
  
  private Record[] infoRecords(int infoNo, Record[] rsr){
    // A null source gives a null result; otherwise each source record gets its own new layout
    // record of type infoNo.
    Record[] result = (rsr == null)?null:new Record[rsr.length];
    for(int i=0;(result != null && i<result.length);i++){
      result[i] = NB.initRecord(infoNo);
      copyByField(result[i],rsr[i]);
    }
  
    return result;
  }
  
  private void copyByField(Record record,Record rsr){
    copyByField(record,new Record[]{rsr});
  }

  private Record copyByField(int infoNo,Record[] rsr){
    Record result = NB.initRecord(infoNo);
    copyByField(result,rsr);
    return result;
  }
  
  /**
   * Setting fname[i] to null marks that field as filled, so later sources cannot overwrite it and
   * the earlier source wins. For example, with sources {bapp, uapp}, a branch present in bapp is
   * kept even if uapp has caseOwnerBranch. Fields that no source matches keep their initRecord
   * value.
   */
  private void copyByField(Record result,Record[] rsr){
    //each field of result is taken from the first source record that has a matching field
    String[] fname = result.layout().fieldName();
    
    String[] fname1;
    //copy fields
    for(int j=0;j<rsr.length;j++){
      if(rsr[j] == null) continue;
      fname1 = rsr[j].layout().fieldName();
      for(int i=0;i<fname.length;i++){
        if(fname[i] == null) continue;
        for(int jj=0;jj<fname1.length;jj++) if(matchField(fname[i],fname1[jj] )){
          result.set(fname[i],rsr[j].get(fname1[jj]));
          fname[i] = null;
          break;
        }
      }
    }
    rsr = null;
    fname1 = null;
    fname = null;
  }

  /**
   * nAppInfo is the target field name and fAppln is the source field name. The aliases work one
   * way only: a source field "branch" does not fill a target field "caseOwnerBranch".
   */
  private boolean matchField(String nAppInfo, String fAppln){
    //same name
    if(fAppln.compareTo(nAppInfo) == 0) return true;
    //caseOwnerBranch --> branch
    if(fAppln.compareTo("caseOwnerBranch") == 0 && nAppInfo.compareTo("branch") == 0) return true;
    //salesName --> licenseName
    if(fAppln.compareTo("salesName") == 0 && nAppInfo.compareTo("licenseName") == 0) return true;
    //saleName --> licenseName
    if(fAppln.compareTo("saleName") == 0 && nAppInfo.compareTo("licenseName") == 0) return true;
    //insureAge --> age
    if(fAppln.compareTo("insureAge") == 0 && nAppInfo.compareTo("age") == 0) return true;
    //type --> phoneType
    if(fAppln.compareTo("type") == 0 && nAppInfo.compareTo("phoneType") == 0) return true;
    //applicationStatus --> status
    if(fAppln.compareTo("applicationStatus") == 0 && nAppInfo.compareTo("status") == 0) return true;
    //contract --> riderType
    if(fAppln.compareTo("contract") == 0 && nAppInfo.compareTo("riderType") == 0) return true;
    //extraYear --> year
    if(fAppln.compareTo("extraYear") == 0 && nAppInfo.compareTo("year") == 0) return true;    
    
    return false;
  }



}
