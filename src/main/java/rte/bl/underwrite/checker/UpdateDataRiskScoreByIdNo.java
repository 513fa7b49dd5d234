/*
 * Applies a given risk score to the person records linked to 13-character identity numbers taken
 * from a CSV file, a Vector or a single string. Each entry point filters the number, resolves it
 * to person IDs with getPersonIDByIdNo, and constructs a ScanScoringCustomer for each ID with the
 * score.
 */
package rte.bl.underwrite.checker;

import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.service.scoring.ScanScoringCustomer;

import utility.cfile.CFile;

public class UpdateDataRiskScoreByIdNo {
	/**
	 * These are the letters getIdNo keeps alongside numeric characters; each character is
	 * upper-cased before the lookup, so lower-case letters pass too.
	 */
	String character = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	
	public void updateRiskScoreByFile(String fileName,String riskScore)  throws Exception {
		
		RandomAccessFile tp = new RandomAccessFile(fileName, "r");
		String s = tp.readLine();
		String idNo;
		
		while (s != null) {
			// Only the first comma-separated field is used, filtered by getIdNo, and it is
			// processed only if exactly 13 characters remain.
			String[] line = s.split(",");
			idNo = getIdNo(line[0].trim());
			if(idNo.length()==13){
				Vector vPerson = getPersonIDByIdNo(idNo);
			
				if(vPerson.size()!=0){
					for(int vi = 0 ; vi <vPerson.size(); vi++){
						String personID = (String)vPerson.get(vi);
						new ScanScoringCustomer(personID,personID,true,riskScore);
					}
				}
			}
			s = tp.readLine();
		}
	}
		
	public void updateRiskScoreByVector(Vector v,String riskScore)  throws Exception {
		String idNo;
		for(int vi = 0 ; vi < v.size() ; vi++){
			idNo = (String) v.get(vi);
			// Entries whose trimmed length is not 13 are skipped without any message.
			if(idNo.trim().length()==13){
				Vector vPerson = getPersonIDByIdNo(idNo);
			
				if(vPerson.size()!=0){
					for(int ii = 0 ; ii < vPerson.size(); ii++){
						String personID = (String)vPerson.get(ii);
						new ScanScoringCustomer(personID,personID,true,riskScore);	
					}
				}
			}	
		}
	}//endUpdateRiskScoreByVector
	
	public void updateRiskScoreByString(String idNo,String riskScore)  throws Exception {
		if(idNo.trim().length()!=13) 
			return;
		System.out.println("idNo : "+idNo);
		Vector vPerson = getPersonIDByIdNo(idNo);
		if(vPerson.size()==0)
			return;
		System.out.println("vPerson : "+vPerson.size());
		for(int ii = 0 ; ii < vPerson.size(); ii++){
			String personID = (String)vPerson.get(ii);
			new ScanScoringCustomer(personID,personID,true,riskScore);
		}
	}//endUpdateRiskScoreByString
	
	/**
	 * Filters like the two-argument form, but each person is built with the score and the caller's
	 * Vector array instead of the ID twice and true.
	 */
	public void updateRiskScoreByString(String idNo,String riskScore,Vector[] vector)  throws Exception {
		if(idNo.trim().length()!=13) 
			return;
		System.out.println("idNo : "+idNo);
		Vector vPerson = getPersonIDByIdNo(idNo);
		if(vPerson.size()==0)
			return;
		System.out.println("vPerson : "+vPerson.size());
		for(int ii = 0 ; ii < vPerson.size(); ii++){
			String personID = (String)vPerson.get(ii);
			new ScanScoringCustomer(personID,riskScore,vector);
		}
	}//endUpdateRiskScoreByString

		
	/**
	 * Collects person IDs by two routes: first person records whose referenceID equals idNo, then,
	 * for each compensateid record with that referenceID, the person found by its compensateID on
	 * the same index; no duplicate check is made. Both files are closed before the vector is
	 * returned.
	 */
	public Vector getPersonIDByIdNo(String idNo)  throws Exception {
		
		Mrecord per = CFile.opens("person@mstperson");
		per.start(1);
		Mrecord comp = CFile.opens("compensateid@mstperson");
		comp.start(1);
		Vector vPerson = new Vector();
		System.out.println("====== start person");
		boolean eof = per.equal(idNo);
		while (eof) { // personID in person
			// The run ends at the first referenceID that differs, so only exact matches after the
			// positioning call are kept.
			if(!((String)per.get("referenceID")).equals(idNo))
				break;
			vPerson.add((String) per.get("personID"));
			eof = per.next();
		}
		
		System.out.println("====== start compensateid "+vPerson.size());
		eof = comp.equal(idNo);
		while (eof) { // personID via compensateid
			if(!((String)comp.get("referenceID")).equals(idNo))
				break;
			if(per.equal(comp.get("compensateID")))
				vPerson.add((String) per.get("personID"));
			eof = comp.next();
		}
		per.close();
		comp.close();
		return vPerson;
	}

	/**
	 * Keeps letters A to Z in either case and any character for which M.numeric returns true, and
	 * drops everything else in order.
	 */
	public String getIdNo(String idNo) throws Exception{

		String temp ="";
		
		for(int i=0;i<idNo.length();i++){
			String s =idNo.substring(i,i+1);
			if(character.indexOf(s.toUpperCase()) >= 0)
				temp += s;
			else 
			if(M.numeric(s))
				temp += s;
		}

		return temp;
	}
			
	
	
	/**
	 * args[0] is the file path and args[1] the score; errors are only printed, with no System.exit
	 * call.
	 */
	public static void main(String args[]) {
		try {
			UpdateDataRiskScoreByIdNo riskscore = new UpdateDataRiskScoreByIdNo();
			riskscore.updateRiskScoreByFile(args[0],args[1]);
		} catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
		}
	}

}
