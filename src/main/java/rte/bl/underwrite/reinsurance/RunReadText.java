/*
 * Writes the NB, RN, TM, Alt and CL text outputs in that order for the given period string. The AC
 * output is written only when the period's fifth and sixth characters are 03, 06, 09 or 12. The
 * first failing writer stops the sequence and only its message is printed.
 */
package rte.bl.underwrite.reinsurance;

import manit.M;
import manit.rte.RemoteTask;
import manit.rte.Result;

import utility.rteutility.PublicRte;
import utility.support.AppException;

class RunReadText{
  static final long serialVersionUID = 25550720001L;
	private Result rs;
	private RemoteTask task;
	private String wkYear;

	public RunReadText(String yyyy) {
		wkYear = yyyy;
		Object[]	param = {yyyy};
		try{
			System.out.println("Write Text NBText");
			new WriteNBText().result(param);

			System.out.println("Write Text RNText");
			new WriteRNText().result(param);

			new WriteTMText().result(param);

			new WriteAltText().result(param);

			new WriteCLText().result(param);

			// Characters 4-6 of a value such as "201206" give "06", which triggers the AC output.
			String devide = yyyy.substring(4,6);
			if(M.match(2,devide,0,"03",0) || M.match(2,devide,0,"06",0) ||
				 M.match(2,devide,0,"09",0) || M.match(2,devide,0,"12",0))
				new WriteACText().result(param);
		}catch(Exception e){
			System.out.println("ERROR:"+e.getMessage());
		}
	}

	/**
	 * Calls the named remote method with the quarter only. A non-zero status becomes an
	 * AppException carrying the returned message and code "9".
	 */
	public void blRte(String yyyy,String quarter,String method) throws Exception{
		Object[]	param = {quarter};
		rs = PublicRte.getResult("blcunderwrite",method,param);
		if(rs.status() != 0) {
			throw new AppException((String)rs.value(),"9");
		}
	}

	public static void main(String [] args){
		new RunReadText(args[0]);
	}
}
