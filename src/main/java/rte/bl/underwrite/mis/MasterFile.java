/*
 * Opens the person and name files plus one master file per policy kind, and a rider file for the
 * kinds that have one. The constants index the parallel master and rider arrays. setFileName must
 * run before openFiles, because openFiles reads the names it sets.
 */
package rte.bl.underwrite.mis;

import manit.Mrecord;

import utility.cfile.CFile;

public class MasterFile {
	/**
	 * Length of the master, rider and name arrays; the index constants must stay below it.
	 */
	public static final int MASTER_TYPE = 5 ;
	
	public static final int ORD = 0 ;
	public static final int IND = 1 ;
	public static final int WHL = 2 ;
	public static final int UL = 3 ;
	public static final int CL = 4 ;

	private Mrecord [] master ;  // [5]
	private Mrecord [] rider ;
	private Mrecord person ;
	private Mrecord name ;
	private String [] masterName ;
	private String [] riderName ;

	public MasterFile () throws Exception {
		setFileName() ;
		openFiles() ;
	}

	private void openFiles () throws Exception {
		this.master = new Mrecord [MASTER_TYPE] ;
		this.rider =  new Mrecord [MASTER_TYPE] ;
		this.person = CFile.opens ("mstperson", "person") ;
		this.name = CFile.opens ("mstperson", "name") ;
		for (int i = 0 ; i < MASTER_TYPE ; i++) {
			master[i] = CFile.opens(masterName[i]) ;
			rider[i] = null ;
			// Only ORD and IND have rider names, so the rider entries for WHL, UL and CL stay
			// null.
			if (riderName[i] != null) {
				rider[i] = CFile.opens(riderName[i]) ;
			}
		}
	}

	private void setFileName () {
		masterName = new String [MASTER_TYPE] ;
		riderName = new String [MASTER_TYPE] ;
		for (int i = 0 ; i < masterName.length ; i++) masterName[i] = null ;
		for (int i = 0 ; i < riderName.length ; i++) riderName[i] = null ;

		masterName [ORD] = "ordmast@mstpolicy" ;
		masterName [IND] = "indmast@mstpolicy" ;
		masterName [WHL] = "whlmast@mstpolicy" ;
		masterName [UL] = "universallife@universal" ;
		masterName [CL] = "cert@mortgage" ;

		riderName [ORD] = "rider@mstpolicy" ;
		riderName [IND] = "indrider@mstpolicy" ;
	}
}
