/*
 * Answers direct-marketing plan questions through one entry point, where the first string
 * parameter picks the request: "0" lists the plans on offer for a certificate code and age, "1"
 * gives a plan number, "2" lists a plan's payment modes, and "3" prices a plan. Each request reads
 * its other positional string parameters and returns a String table, an Integer or a formatted
 * String. An unknown selector returns null. Plan data comes from PlanSpec, PlanType and DMUtility,
 * and nothing is kept between calls.
 */
package rte.bl.underwrite.directmarketing.web;

import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;

import java.util.Vector;

import manit.M;

import rte.Mrte;

import utility.support.DateInfo;
import utility.support.StatusInfo;
import utility.underwrite.DMUtility;

public class RteDMPlan extends Mrte {
	
	public boolean paramOK(Object param) {
		return true;
	}

	/**
	 * param must be a String array. The selector is matched exactly, so " 0" returns null. Only
	 * for request "0" is the second entry left untrimmed, so a padded certificate code makes
	 * getPlanCode throw.
	 */
	public Object result(Object param) throws Exception {
		System.out.println("RteDMPlan " + M.systime());
		
		String [] sparam = (String [])param;
		String trans = sparam[0];
		
		System.out.println("trans : " + trans);
		if (trans.compareTo("0") == 0) {
			String certiCode = sparam[1];
			String age = sparam[2].trim();
			System.out.println("policyType : " + certiCode);
			return getPlanCode(certiCode,age);
		} else if (trans.compareTo("1") == 0) {
			return getPlanNo(sparam[1].trim());
		} else if (trans.compareTo("2") == 0) {
			return getMode(sparam[1].trim());
		} else if (trans.compareTo("3") == 0) {
			return getPremium(sparam[1].trim(),sparam[2].trim(),sparam[3].trim());
		} else {
			return null;
		}
	}
	
	/**
	 * Only the plan code, mode and amount vary; every other DMUtility.getPremium argument is fixed
	 * here. The raw premium is passed through M.edits before it is returned.
	 */
	private String getPremium(String planCode,String mode,String amt) throws Exception {
		String premium = DMUtility.getPremium(planCode, mode, "", amt, false, "F", "0", "0", "", "", "");
        System.out.println("premium " + premium);
        return M.edits(premium);
	}
	
	/**
	 * Returns rows of {mode code, label}. Plans that PlanType.isDMINDPlan accepts get hand-built
	 * tables: DN gets two rows and DN2 gets four rows, in the order 0, 2, 1, 5. Any other such
	 * plan throws. All other plans go through the generic branch below.
	 */
	private String[][] getMode(String planCode) throws Exception { 
		String [][] modeTable ;
		
        if (PlanType.isDMINDPlan(planCode)) {
        	if (planCode.compareTo("DN") == 0) {
        		modeTable = new String[2][2];
        		modeTable[0][0] = "0";
        		modeTable[0][1] = M.stou("\u00c3\u00d2\u00c2\u00e0\u00b4\u00d7\u00cd\u00b9");
        		modeTable[1][0] = "1";
        		modeTable[1][1] = M.stou("\u00c3\u00d2\u00c2 12 \u00e0\u00b4\u00d7\u00cd\u00b9");
        		
        		return modeTable;
        	} else if (planCode.equals("DN2")) {
        		modeTable = new String[4][2];
        		modeTable[0][0] = "0";
        		modeTable[0][1] = M.stou("\u00c3\u00d2\u00c2\u00e0\u00b4\u00d7\u00cd\u00b9");
        		modeTable[1][0] = "2";
        		modeTable[1][1] = M.stou("\u00c3\u00d2\u00c2 6 \u00e0\u00b4\u00d7\u00cd\u00b9");
        		modeTable[2][0] = "1";
        		modeTable[2][1] = M.stou("\u00c3\u00d2\u00c2 12 \u00e0\u00b4\u00d7\u00cd\u00b9");
        		modeTable[3][0] = "5";
        		modeTable[3][1] = M.stou("\u00c3\u00d2\u00c2 24 \u00e0\u00b4\u00d7\u00cd\u00b9");
        		
        		return modeTable;
        	} else { 
        		throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba mode \u00a1\u00d2\u00c3\u00aa\u00d3\u00c3\u00d0"));	
        	}
        
        } else {
        	// The Vector gathers accepted codes first because the table size is unknown until
        	// every candidate has been tested. Rows keep the candidate order, and each label comes
        	// from StatusInfo.modeStatus.
        	Vector vData = new Vector();
            TLPlan plan = PlanSpec.getPlan(planCode);
            String[] mode = {"0",
                             "1",
                             "2",
                             "4",
                             "9"};
           
            for (int i=0;i<mode.length;i++) {
                if (plan.modeOK(mode[i]))
                    vData.add(mode[i]);
            }
            
            // A plan that accepts none of the candidates throws the same message as an unsupported
            // DM plan.
            if (vData.size() == 0) 
                throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba mode \u00a1\u00d2\u00c3\u00aa\u00d3\u00c3\u00d0"));
            	
            modeTable = new String[vData.size()][2];
            for (int i=0;i<vData.size();i++) {
            	modeTable[i][0] = (String)vData.get(i);
            	modeTable[i][1] = StatusInfo.modeStatus((String)vData.get(i));
            }
        }
            
        
        return modeTable;
	}
	
	private String[][] getPlanCode(String certiCode,String age) throws Exception {
        String[] plancode;
        
        System.out.println("age " + age);
        if (certiCode.compareTo("O") == 0) {
        	plancode = DMUtility.taxPlan;
        } else if (certiCode.compareTo("P") == 0) {
        	plancode = DMUtility.paPlan;
        } else if (certiCode.compareTo("I") == 0) {
        	plancode = DMUtility.indPlan;
        } else {
            throw new Exception (M.stou("\u00bb\u00c3\u00d0\u00e0\u00c0\u00b7\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
        }
        
        String today= DateInfo.sysDate();
        Vector vData = new Vector();
        for (int i=0;i<plancode.length;i++) {
        	System.out.println("planCode : " + plancode[i]);
            TLPlan plan = PlanSpec.getPlan(plancode[i]);
            if (M.cmps(today,plan.endDate()) < 0
            	&& (M.cmps(age,plan.minAge()) >= 0 && M.cmps(age,plan.maxAge(today)) <= 0)) {
            	System.out.println("add");
            	vData.add(new String[]{plancode[i],plan.name()});
            }
        }
        System.out.println("vData : " + vData.size());
        
        String[][] record = new String[vData.size()][2];
        // An empty selection throws, so a caller never receives an empty table.
        if (vData.size() == 0) 
        	throw new Exception (M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"));
        
        for (int i=0;i<vData.size();i++) {
        	String [] data = (String [])vData.get(i);
        	record[i][0] = data[0];
        	record[i][1] = data[1];
        }
        
        System.out.println("vPlan : " + record.length);
        
        return record;
    }
    
    
    /**
     * DN2 maps to 2 and DN to 4. Every other code, including other plans that isDMINDPlan accepts,
     * maps to 7.
     */
    private Integer getPlanNo(String planCode) throws Exception {
        if (PlanType.isDMINDPlan(planCode)) {
            if (planCode.compareTo("DN2") == 0) {
                return new Integer(2);
            } else if (planCode.compareTo("DN") == 0) {
                return new Integer(4);
            } 
        } 
        
        return new Integer(7);
    }
}
