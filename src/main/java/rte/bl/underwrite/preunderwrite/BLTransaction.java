/*
 * Runs remote underwrite searches and turns their raw payloads (byte arrays, vectors of records
 * and strings) into layout record objects from layout.underwrite. getOrdTransaction goes through
 * Client.toSearch, while every other method calls the "blunderwrite" service through
 * PublicRte.getClientResult. Methods returning Vector[] give one Vector per found application, and
 * methods returning a single Vector give a flat list whose positions follow a fixed slot order. No
 * state is shared, so each call stands alone.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import layout.underwrite.Radryymm;
import layout.underwrite.Rapplnyymm;
import layout.underwrite.Rbnfyymm;
import layout.underwrite.Rextrayymm;
import layout.underwrite.Rhdpdyymm;
import layout.underwrite.Rhkbnyymm;
import layout.underwrite.Rhridyymm;
import layout.underwrite.Rorganizeyymm;
import layout.underwrite.Rpayeryymm;
import layout.underwrite.Rpersonyymm;
import layout.underwrite.Rphoneyymm;

import manit.rte.Result;

import utility.rteutility.PublicRte;
import utility.underwrite.Client;

public class BLTransaction{
	/**
	 * Searches with type "O" and returns null on a nonzero status or a null value. Each
	 * application row is expected to hold, in order, an application byte[], an hrid vector, an
	 * hkbn record, an hdpd vector and a YYMM string. The output row keeps that same five-slot
	 * order.
	 */
	public static Vector[] getOrdTransaction(String company,String brcode,
			String policyNo,int nohis){
		System.out.println("Search transaction ");
		Result mrte = Client.toSearch("preunderwrite.SearchTransactionByName",new Object[]{"O",brcode,policyNo,new Integer(nohis)});
		System.out.println("m result = "+(mrte!=null));
		System.out.println("Status="+mrte.status());
		if(mrte.status()!=0){
			System.out.println("result value = "+(String)mrte.value());
			return null;
		}else{
			if (mrte.value() == null) {
				System.out.println("app not found");
				return null;
			}
			Vector app[] = (Vector[]) mrte.value();
			System.out.println("app length="+app.length);
			// Every rs[i] is created before filling, so each slot is a non-null Vector even when a
			// later row throws.
			Vector<Object>[] rs = new Vector[app.length];
			for (int i = 0; i < rs.length; i++)
				rs[i] = new Vector<Object>();
			for (int i = 0; i < app.length; i++) {
				System.out.println(".............Record hpolyymm..........");
				Rapplnyymm rAppln = new Rapplnyymm();
				rAppln.setRecord((byte[]) app[i].elementAt(0));
				System.out.println("This Record = " + rAppln.get("applicationNo"));
				rs[i].addElement(rAppln);
				
				System.out.println(".............Record hridyymm..........");
				// setRecord given a Vector returns a Vector, and that result is stored, not the
				// Rhridyymm instance.
				Vector rHrid = new Rhridyymm().setRecord((Vector)app[i].elementAt(1));
				rs[i].addElement(rHrid);
				
				System.out.println(".............Record hkbnyymm..........");
				System.out.println("HKBN = " + (app[i].elementAt(2) == null));
				Rhkbnyymm rHKBN = new Rhkbnyymm();
				// The element is passed without a cast, unlike slot 0, so a null hkbn value
				// (logged just above) still reaches setRecord, and the Rhkbnyymm object is added
				// either way.
				rHKBN.setRecord(app[i].elementAt(2));
				rs[i].addElement(rHKBN);
				
				System.out.println(".............Return hdpdyymm..................");
			    Vector rhdpdyymm = new Rhdpdyymm().setRecord((Vector)app[i].elementAt(3));
			    rs[i].addElement(rhdpdyymm);
			    
			    System.out.println("YYMM = " + (String)app[i].elementAt(4));
			    rs[i].addElement((String)app[i].elementAt(4));
			    System.out.println(".............Return..................");
			}
			System.out.println("Finish  okkkkkkkkkkkkkk");
			return rs;
			}
	}
	/**
	 * Defaults nohis to 6, so getOrdTransaction(c, b, p) is the same as getOrdTransaction(c, b, p,
	 * 6).
	 */
	public static Vector[] getOrdTransaction(String company,String brcode,
			String policyNo){
		return getOrdTransaction(company,brcode,policyNo,6);
	}
	public static Vector[] getIndTransaction(String company,String brcode,
			String policyNo){
		return getIndTransaction(company,brcode,policyNo,6);
	}
	/**
	 * Uses type "I" and does not check the status. A null value returns null, and each output row
	 * holds the Rapplnyymm built from slot 0 followed by the string in slot 1.
	 */
	public static Vector[] getIndTransaction(String company,String brcode,
			String policyNo,int nohis){
		Result mrte = 
			PublicRte.getClientResult("blunderwrite"
			,"rte.search.underwrite.preunderwrite.SearchTransactionByName"
			,new Object[] {"I",brcode,policyNo,new Integer(nohis)});
		Vector app[] = (Vector[]) mrte.value();
		if (app == null) {
			System.out.println("app ind not found");
			return null;
		}
		Vector<Object>[] rs = new Vector[app.length];
		for (int i = 0; i < rs.length; i++)
			rs[i] = new Vector<Object>();
		for (int i = 0; i < app.length; i++) {
			Rapplnyymm rAppln = new Rapplnyymm();
			rAppln.setRecord((byte[]) app[i].elementAt(0));
			rs[i].addElement(rAppln);
			
			rs[i].addElement((String)app[i].elementAt(1));
		}
		return rs;		
	}
	/**
	 * A nonzero status returns null. Each output row holds an Rhdpdyymm parsed from the byte[] in
	 * slot 0, then the strings from slots 1 and 2.
	 */
	public static Vector[] searchDependentByIDNo(String idType,String idNo){
		Result mrte = PublicRte.getClientResult("blunderwrite","rte.search.underwrite.preunderwrite.SearchDependent",new Object[]{idType,idNo});
		if(mrte.status()!=0) return null;
		Vector app[] = (Vector[]) mrte.value();
		Vector<Object>[] rs = new Vector[app.length];
		for (int i = 0; i < rs.length; i++)
			rs[i] = new Vector<Object>();
		for (int i = 0; i < app.length; i++) {
			System.out.println("BEFORE TORECORD");
			Rhdpdyymm rHdpd = new Rhdpdyymm();
			rHdpd.setRecord((byte[]) app[i].elementAt(0));
			rs[i].addElement(rHdpd);
			rs[i].addElement((String)app[i].elementAt(1));
			rs[i].addElement((String)app[i].elementAt(2));
		}
		System.out.println("dep rs[0]="+rs[0].size());
		return rs;
		
	}
	/**
	 * Only slot 1 of each returned row is kept as a String, and slot 0 is ignored. year is passed
	 * to the search as its third parameter.
	 */
	public static Vector[] searchTransactionByIDNo(String idtype,String idno,String year){
		Result mrte = PublicRte.getClientResult("blunderwrite","rte.search.underwrite.preunderwrite.SearchTransactionByIDNo",new Object[]{idtype,idno,year});
		if(mrte.status()!=0) return null;
		Vector app[] = (Vector[]) mrte.value();
		Vector<Object>[] rs = new Vector[app.length];
		for (int i = 0; i < rs.length; i++)
			rs[i] = new Vector<Object>();
		for (int i = 0; i < app.length; i++) {
			rs[i].addElement((String)app[i].elementAt(1));
		}
		System.out.println("rs[0]="+rs[0].size());
		return rs;
	}
	/**
	 * A nonzero status gives an empty Vector. Only positions 0, 1, 4, 5, 9, 10 and 11 are
	 * converted, and the others are skipped, so the output is compacted. For example,
	 * rt.elementAt(2) holds the Rbnfyymm result taken from position 4.
	 */
	public static Vector searchIndByPolicy(String company,String policyNo){
		Result mrte = PublicRte.getClientResult("blunderwrite",
				"rte.search.underwrite.preunderwrite.SearchTransactionByPolicy",
				new String[]{"I",policyNo});
		Vector rt = new Vector();
		if(mrte.status()!=0) return rt;
		Vector app = (Vector) mrte.value();
		System.out.println("ind="+app.size());
		for (int i = 0; i < app.size(); i++) {
			switch (i) {
			case 0:
				rt.addElement((String) app.elementAt(i));
				break;
			case 1:
				Rapplnyymm rappln = new Rapplnyymm();
				rappln.setRecord((byte[]) app.elementAt(i));
				rt.addElement(rappln);
				break;
			case 4:
				Vector vect = (Vector) app.elementAt(i);
				Rbnfyymm rbnf = new Rbnfyymm();
				rt.addElement(rbnf.setRecord(vect));
				break;
			case 5:
				// vect is declared in case 4 and reused here, which compiles because all cases
				// share one switch scope, and it is reassigned before each use.
				vect = (Vector) app.elementAt(i);
				Radryymm radr = new Radryymm();
				rt.addElement(radr.setRecord(vect));
				break;
 			case 9:
				vect = (Vector) app.elementAt(i);
				Rphoneyymm rphone = new Rphoneyymm();
				rt.addElement(rphone.setRecord(vect));
				break;
			case 10:
				vect = (Vector) app.elementAt(i);
				Rpersonyymm rperson = new Rpersonyymm();
				rt.addElement(rperson.setRecord(vect));
				break;
			case 11:
				vect = (Vector) app.elementAt(i);
				Rorganizeyymm rorganize = new Rorganizeyymm();
				rt.addElement(rorganize.setRecord(vect));
				break;
			}
		}
		return rt;
	}
	/**
	 * Every position from 0 to 11 is mapped, so an output index equals its input index
	 * (rt.elementAt(3) is the hkbn slot), and positions past 11 are dropped.
	 */
	public static Vector searchOrdByPolicy(String company,String policyNo){
		Result mrte = PublicRte.getClientResult("blunderwrite",
				"rte.search.underwrite.preunderwrite.SearchTransactionByPolicy",
				new String[]{"O",policyNo});
		Vector rt = new Vector();
		System.out.println("searchOrdByPolicy status = "+mrte.status());
		if(mrte.status()!=0) return rt;
		Vector app = (Vector) mrte.value();	
		for (int i = 0; i < app.size(); i++) {
			switch (i) {
			case 0:
				rt.addElement((String) app.elementAt(i));
				break;
			case 1:
				Rapplnyymm rappln = new Rapplnyymm();
				rappln.setRecord((byte[]) app.elementAt(i));
				rt.addElement(rappln);
				break;
			case 2:
				Vector vect = (Vector) app.elementAt(i);
				Rhridyymm rhrid = new Rhridyymm();
				rt.addElement(rhrid.setRecord(vect));
				break;
			case 3:
				// A null hkbn slot is kept as a null placeholder so the later indices stay
				// aligned. The value stored is copy(), not the parsed instance.
				if (app.elementAt(i) != null) {
					Rhkbnyymm rhkbn = new Rhkbnyymm();
					rhkbn.setRecord((byte[]) app.elementAt(i));
					rt.addElement(rhkbn.copy());
				} else
					rt.addElement(null);
				break;
			case 4:
				vect = (Vector) app.elementAt(i);
				Rbnfyymm rbnf = new Rbnfyymm();
				rt.addElement(rbnf.setRecord(vect));
				break;
			case 5:
				vect = (Vector) app.elementAt(i);
				Radryymm radr = new Radryymm();
				rt.addElement(radr.setRecord(vect));
				break;
			case 6:
				vect = (Vector) app.elementAt(i);
				Rextrayymm rextra = new Rextrayymm();
				rt.addElement(rextra.setRecord(vect));
				break;
			case 7:
				vect = (Vector) app.elementAt(i);
				Rpayeryymm rpayer = new Rpayeryymm();
				rt.addElement(rpayer.setRecord(vect));
				break;
			case 8:
				vect = (Vector) app.elementAt(i);
				Rhdpdyymm rhdpd = new Rhdpdyymm();
				rt.addElement(rhdpd.setRecord(vect));
				break;
			case 9:
				vect = (Vector) app.elementAt(i);
				Rphoneyymm rphone = new Rphoneyymm();
				rt.addElement(rphone.setRecord(vect));
				break;
			case 10:
				vect = (Vector) app.elementAt(i);
				Rpersonyymm rperson = new Rpersonyymm();
				rt.addElement(rperson.setRecord(vect));
				break;
			case 11:
				vect = (Vector) app.elementAt(i);
				Rorganizeyymm rorganize = new Rorganizeyymm();
				rt.addElement(rorganize.setRecord(vect));
				break;
			}
		}
		return rt;
	}
	/**
	 * Sends applno alone as the parameter and maps positions 0 to 8 in order. A nonzero status
	 * gives an empty Vector.
	 */
	public static Vector searchTransactionByApplicationNo(String applno) {
		Result mrte = PublicRte.getClientResult("blunderwrite",
				"rte.search.underwrite.preunderwrite.SearchTransactionByApplicationNo",
				applno);
		Vector rt = new Vector();
		if(mrte.status()!=0) return rt;
		Vector app = (Vector) mrte.value();
		for (int i = 0; i < app.size(); i++) {
			switch (i) {
			case 0:
				rt.addElement((String) app.elementAt(i));
				break;
			case 1:
				Rapplnyymm rappln = new Rapplnyymm();
				rappln.setRecord((byte[]) app.elementAt(i));
				rt.addElement(rappln);
				break;
			case 2:
				Vector vect = (Vector) app.elementAt(i);
				Rhridyymm rhrid = new Rhridyymm();
				rt.addElement(rhrid.setRecord(vect));
				break;
			case 3:
				if (app.elementAt(i) != null) {
					Rhkbnyymm rhkbn = new Rhkbnyymm();
					rhkbn.setRecord((byte[]) app.elementAt(i));
					rt.addElement(rhkbn.copy());
				} else
					rt.addElement(null);
				break;
			case 4:
				vect = (Vector) app.elementAt(i);
				Rbnfyymm rbnf = new Rbnfyymm();
				rt.addElement(rbnf.setRecord(vect));
				break;
			case 5:
				vect = (Vector) app.elementAt(i);
				Radryymm radr = new Radryymm();
				rt.addElement(radr.setRecord(vect));
				break;
			case 6:
				vect = (Vector) app.elementAt(i);
				Rextrayymm rextra = new Rextrayymm();
				rt.addElement(rextra.setRecord(vect));
				break;
			case 7:
				// Here slot 7 is a single payer byte[] or null, not a vector as in
				// searchOrdByPolicy. The Rpayeryymm itself is stored, with null kept to preserve
				// alignment.
				if(app.elementAt(i) != null){
					Rpayeryymm rpayer = new Rpayeryymm();
					rpayer.setRecord((byte[])app.elementAt(i));
					rt.addElement(rpayer);
				}
				else {
					rt.addElement(null);
				}
				
				break;
			case 8: 
				vect = (Vector) app.elementAt(i);
				Rhdpdyymm rhdpd = new Rhdpdyymm();
				rt.addElement(rhdpd.setRecord(vect));
				break;
			}
		}
		return rt;
	}
}
