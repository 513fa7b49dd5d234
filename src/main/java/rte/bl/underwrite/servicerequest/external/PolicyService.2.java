package rte.bl.underwrite.servicerequest.external;

import java.util.Vector;

import layout.master.Rordmast;

import manit.rte.Result;

import rte.Mrte;

import utility.rteutility.PublicRte;
import utility.ul.Illustration;

/**
 * Wraps remote service calls behind plain methods. Failure handling differs by method: some return
 * null or an empty collection, some return a status/value pair, some throw, and some call
 * Mrte.exit.
 */
public class PolicyService {

	/**
	 * Returns null when the lookup reports a non-zero status, so callers must check for null
	 * before using the type.
	 */
	public String getPolicyType(String policyNo) throws Exception {
		String policyType = null;
		Result result = PublicRte.getClientResult("blmaster", "rte.bl.master.FindTypePolicy", policyNo);
		if (result.status() == 0) {
			policyType = (String) result.value();
		}
		return policyType;
	}
	
	/**
	 * Same contract as getPolicyType, but asks the searchmaster service instead of blmaster.
	 */
	public String getMasterType(String policyNo) throws Exception {
		String policyType = null;
		Result res=PublicRte.getResult("searchmaster","rte.search.master.FindPolicyTypeByPolicyNo",policyNo);
		if (res.status()==0) {
			policyType=(String)res.value();
		}
		return policyType;
	}
	
	/**
	 * Throws on any non-zero status, using the returned value's text as the message. On success
	 * the value is cast straight to Vector[].
	 */
	public Vector[] searchMasterByIDNo(String idNo) throws Exception {
		Result result = PublicRte.getResult("searchmaster","rte.search.master.SearchMasterByIDNo",new String [] {idNo});
		if(result.status() != 0) {
			System.out.println("rte.search.master.SearchMasterByIDNo err  : "+result.value().toString() );
			throw new Exception(result.value().toString());
		}
		return (Vector[])result.value();
	}
	
	public Vector searchMasterForSubmit(String policyType, String policyNo) throws Exception {
		Object [] obj = new Object [] {policyType,policyNo};
		Result result= PublicRte.getResult("searchmaster","rte.search.master.SearchMasterForSubmit",obj);
		if(result.status() != 0) {
			System.out.println("rte.search.master.earchMasterForSubmit err  : "+result.value().toString() );
			throw new Exception(result.value().toString());
		}
		return (Vector) result.value();
	}
	
	/**
	 * A failed lookup yields an empty Vector, not an exception, so "no riders" and "call failed"
	 * look the same to the caller.
	 */
	public Vector<String[]> searchMasterRiderPremiumBypolicyNo(String policyNo,String nPeriod) throws Exception {
		Result result  =PublicRte.getResult("blmaster", "rte.bl.master.RteMasterRiderPremium",
				new String [] {policyNo,nPeriod});
		if (result.status() == 0) { 
			return (Vector<String[]>) result.value();
		}
		return new Vector<String[]>();
	}
	
	/**
	 * Element 0 is the status. Element 1 is the raw value on success, or only its text on failure,
	 * so callers must check element 0 before casting element 1.
	 */
	public Object[] mstSearch(Vector param) throws Exception {
		Result rs = PublicRte.getResult("searchmaster","rte.search.master.mstnewcase.MstSearch",param);
		if (rs.status() != 0) {
			System.out.println("rte.search.master.mstnewcase.MstSearch Exit : "+rs.value().toString());
			return new Object[] { rs.status(),rs.value().toString() };
		}
		return new Object[] { rs.status(),rs.value() };
	}

	/**
	 * The status is not checked. True only when the returned value equals Boolean.TRUE. A null
	 * value throws a NullPointerException.
	 */
	public boolean okMstBankrupt(String idNo,Vector viname) throws Exception {
		Result bnk = PublicRte.getResult("searchmaster","rte.search.master.mstnewcase.MstBankrupt",new Object []{idNo,viname});
		return bnk.value().equals(Boolean.TRUE);
	}
	
	/**
	 * Returns an empty Vector on a non-zero status.
	 */
	public Vector<byte[]> searchRider(String policyNo) throws Exception {
		Result rdRs = PublicRte.getResult("searchmaster","rte.search.master.SearchRider",policyNo);
		if (rdRs.status() == 0) {
			return (Vector<byte[]>)rdRs.value();
		}
		return new Vector<byte[]>();
	}
	
	/**
	 * Same status/value pair convention as mstSearch.
	 */
	public Object[] updateSubmitApplication(Object[] forUpdate) throws Exception {
		Result res = PublicRte.getResult("bluniversal", "rte.bl.universal.illustration.RteIllustration",forUpdate);
		if (res.status() != 0) {
			return new Object[] { res.status(),res.value().toString() };
		}
		return new Object[] { res.status(),res.value() };
	}

	/**
	 * Unlike searchMasterRiderPremium, a non-zero status throws here. The cast to String fails if
	 * the error value is not a String.
	 */
	public Vector searchUniversalRiderPremium(String policyNo,String payPeriod,String effectiveDate) throws Exception {
		Result rs = PublicRte.getResult("bluniversal", "rte.bl.universal.master.RteUniversalRiderPremium",
				new String[] { policyNo,payPeriod,effectiveDate});
		if (rs.status() == 0) {
			return (Vector) rs.value();
		}else{
			throw new Exception("Error PolicySearvice searchUniversalRiderPremium = "+(String)rs.value());
		}
	}
	
	public Vector searchULIPRiderPremium(String policyNo,String payPeriod,String effectiveDate) throws Exception {
		Result rs = PublicRte.getResult("blmaster", "rte.bl.master.RteMasterULIPRiderPremium",
				new String[] { policyNo,payPeriod,effectiveDate});
		if (rs.status() == 0) { 
			return (Vector) rs.value();
		}else{
			throw new Exception("Error PolicySearvice searchULIPRiderPremium = "+(String)rs.value());
		}
	}
	
	/**
	 * Routes the searchmaster query through blmaster's PassageResult. The trailing "P" is passed
	 * unchanged as a third key.
	 */
	public Vector searchMasterFromNameByPassageResult(String firstName,String lastName) {
		Object [] param = new Object [] {"searchmaster",
										new String("rte.search.master.SearchMasterFromName"),
										new String[] {firstName, lastName, "P"}};
		Result result = PublicRte.getClientResult("blmaster","rte.PassageResult",param);
		Vector vOrdmast = null;
		// Returns null on a non-zero status or when the first result vector is empty. Otherwise it
		// returns the first vector after Rordmast.setRecord.
		if (result.status() == 0) {
			Vector[] vv = (Vector[])result.value();
			Rordmast rOrd = new Rordmast();
			if (vv[0].size()>0) {
				vOrdmast = (Vector)rOrd.setRecord(vv[0]);
			}
		}
		return vOrdmast;
	}
	
	/**
	 * Same flow as the name search, keyed by ID number.
	 */
	public Vector searchMasterFromIdNoByPassageResult(String idNo) {
		Object [] param = new Object [] {"searchmaster",
										new String("rte.search.master.SearchMasterByIDNo"),
										new String[] {idNo}};
		Result result = PublicRte.getClientResult("blmaster","rte.PassageResult",param);
		Vector vOrdmast = null;
		if (result.status() == 0) {
			Vector[] vv = (Vector[])result.value();
			Rordmast rOrd = new Rordmast();
			if (vv[0].size()>0) {
				vOrdmast = (Vector)rOrd.setRecord(vv[0]);
			}
		}
		return vOrdmast;
	}
	/**
	 * Returns null, not an empty Vector, on a non-zero status.
	 */
	public Vector searchMasterPremium(String policyNo,String payPeriod) {
		Result rs = PublicRte.getResult("blmaster", "rte.bl.master.RteMasterPremium",
				new String[] {policyNo,payPeriod});
		if (rs.status() == 0) {
			Vector vResult = (Vector)rs.value();
			return vResult;
		}
		return null;
	}
	
	 /**
	  * On a non-zero status, the failure goes to Mrte.exit with the message and status. Any value
	  * that comes back is still cast and returned.
	  */
	 public Vector getNameID(Vector vMst) throws Exception {
		   Result rs = PublicRte.getResult("searchmaster","rte.search.master.mstnewcase.GetNameID",vMst);
		   if (rs.status() != 0) {
			  Mrte.exit(rs.value().toString(),rs.status());
		   }
		   return (Vector) rs.value();
	    }

	    public Vector getIndMaster(Vector v_mst) throws Exception {
		   Result rs = PublicRte.getResult("searchmaster","rte.search.master.mstnewcase.IndMaster",v_mst);
		   if (rs.status() != 0) {
			  Mrte.exit(rs.value().toString(),rs.status());
		   }
		   return (Vector) rs.value();
	    }

	    public Object getOrdMasterForInd(Vector v_mst) throws Exception {
		   Result rs = PublicRte.getResult("searchmaster","rte.search.master.mstnewcase.OrdMasterForInd",v_mst);
		   if (rs.status() != 0) {
			  Mrte.exit(rs.value().toString(),rs.status());
		   }
		   return rs.value();
	    }
	    
	    public Vector getPAMaster(Vector v_mst) throws Exception {
		   Result rs = PublicRte.getResult("searchmaster","rte.search.master.mstnewcase.PAMaster",v_mst);
		   if (rs.status() != 0) {
			  Mrte.exit(rs.value().toString(),rs.status());
		   }
		   return (Vector)rs.value();
	    }
	    
	    public Vector[] getMasterOrd(Vector vMstID) throws Exception {
		   Result rs = PublicRte.getResult("searchmaster","rte.search.master.mstnewcase.MasterOrd", vMstID);
		   if (rs.status() != 0) {
			  Mrte.exit(rs.value().toString(),rs.status());
		   }
		   return (Vector[]) rs.value();	    	
	    }
	    
	    public Object getMstDpdUnit(Vector v_dmst) throws Exception {
	    	Result rs = PublicRte.getResult("searchmaster","rte.search.master.mstnewcase.MstDpdUnit",v_dmst);
		   if (rs.status() != 0) {
			  Mrte.exit(rs.value().toString(),rs.status());
		   }
		   return rs.value();
	    }
	    
	    /**
	     * Returns null when the status is non-zero.
	     */
	    public Illustration getIllustrationCreateFromAppln(String yymm,String appno) throws Exception {
		    Result res = PublicRte.getResult("bluniversal","rte.bl.universal.illustration.CreateFromAppln",new String[] {yymm,appno});
		    Illustration incomes = null;
		    return (res.status() == 0) ? (Illustration) res.value() : incomes;
	    }
	  
	    /**
	     * The leading 'F' is the first argument passed to RteIllustration, ahead of the ID.
	     */
	    public Illustration getIllustration(String ulID) throws Exception {
		    Result res = PublicRte.getResult("bluniversal","rte.bl.universal.illustration.RteIllustration",new Object [] {new Character('F'),ulID});
		    Illustration incomes = null;
		    return (res.status() == 0) ? (Illustration) res.value() : incomes;
	    }
	    
	    /**
	     * Throws on a non-zero status and returns nothing on success. The argument order must
	     * match what ProcessMasterAndLog expects.
	     */
	    public void processMasterAndLog(String fileName,String [] keyValue,String operationType, Vector fieldValue, String userID,String processType) throws Exception {
	    	Result rs = PublicRte.getResult("searchmaster","rte.search.master.log.ProcessMasterAndLog",new Object [] {fileName, keyValue, operationType, fieldValue, userID, processType});
			   if (rs.status() != 0) {
				   throw new Exception("Error processMasterAndLog : "+(String)rs.value());
			   }
	    }
	    
	    public Object getMasterDetail(String policyType,String policyNo, String Option) throws Exception {
	    	Result rs = PublicRte.getResult("blmaster","rte.bl.master.FindMasterDetail",new String [] {policyType,policyNo,Option});
	    	if (rs.status() != 0) {
		    	throw new Exception("Error getMasterDetail : "+(String)rs.value());
		    }
		    return rs.value();
	    }
	    
	    /**
	     * Argument order is mst, gd, riders, extras, dependants, payPeriod, reCal. reCal is
	     * autoboxed to Boolean.
	     */
	    public Object getMasterServicePremium(byte[] mst,byte[] gd,Vector vrid,Vector vext,Vector vdpd,String payPeriod,boolean reCal) throws Exception {
	    	Object [] obj = new Object[] { mst, gd, vrid, vext ,vdpd ,payPeriod, reCal};
        	Result rs = PublicRte.getResult("blmaster", "rte.bl.master.RteMasterServicePremium", obj);
        	if (rs.status() != 0) {
		    	throw new Exception("Error getMasterServicePremium : "+(String)rs.value());
		    }
		    return (Object)rs.value();
	    }
	    
	    /**
	     * Same argument layout as getMasterServicePremium, sent to the universal service instead.
	     */
	    public Object getUniversalServicePremium(byte[] mst,byte[] gd,Vector vrid,Vector vext,Vector vdpd,String payPeriod,boolean reCal) throws Exception {
	    	Object [] obj = new Object[] { mst, gd, vrid, vext ,vdpd ,payPeriod, reCal};
        	Result rs = PublicRte.getResult("bluniversal", "rte.bl.universal.master.RteUniversalServicePremium", obj);
        	if (rs.status() != 0) {
		    	throw new Exception("Error getUniversalServicePremium : "+(String)rs.value());
		    }
		    return (Object)rs.value();
	    }
	    
}
