/*
 * Writes branch.list, a semicolon-separated listing of open branches with their market type and
 * their market line and underwrite class under two fixed keys. The constructor walks brafile,
 * skipping branches not marked opened "Y" and non-agent or finance branches, and sends each
 * remaining row through write.
 */
package rte.bl.underwrite.restructure;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.urte.GetMarketLine;

import utility.cfile.CFile;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.Structure;

public class ListActiveBranch {
    private FileOutputStream out = new FileOutputStream("branch.list");

    public static void main(String[] args) {
        try {
            new ListActiveBranch();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private ListActiveBranch() throws Exception {
		DateInfo.sysDate();
		Mrecord br = CFile.opens("commontable","brafile");
		CFile.opens("cunderwrite","portbook");
		new GetMarketLine();
		GetMarketLine ml = new GetMarketLine();
		String nLine;
		String oLine;
		String oUnw;
		String nUnw;
		String marketType;
		write(new String[] {"type","code","name","old-Line",
							"old-Unw","new-Line","new-Unw"});
		for(boolean pass = br.first(); pass; pass = br.next()) {
			String code = br.get("branch");
			String name = br.get("branchName");
			marketType = "R";
			nLine = "-";
			oLine = "-";
			oUnw = "-";
			nUnw = "-";
			if(br.get("opened").compareTo("Y") != 0)
				continue;
			if(Branch.isNonAgent(code) ||
			   Branch.isFinanceBranch(code))
				continue;
			// Checks run in order, so a branch matching several tests takes the first type; one
			// matching none stays R.
			if(Branch.isADC(code))
				marketType = "B";
			else if(Branch.isChannelBranch(code))
				marketType = "H";
			else if(Branch.isMetroBranch(code))
				marketType = "M";
			// Each key is used both for GetMarketLine.result and for the matching
			// underwriteByMarketLine call below.
			nLine = String.valueOf(ml.result(new String[]{"25560210",code,""}));
			oLine = String.valueOf(ml.result(new String[]{"25551010",code,""}));
			System.out.println(code + " " + nLine + " " +oLine);
			oUnw = Structure.underwriteByMarketLine("25551010",oLine);
			nUnw = Structure.underwriteByMarketLine("25560210",nLine);
			write(new String[] {marketType,code,name,
								oLine,oUnw,nLine,nUnw});
		}
    }

    /**
     * Appends ";" after every field, so {"R","001","X"} becomes "R;001;X;" plus a newline, passed
     * through M.utos before writing.
     */
    private void write(String[] field) throws Exception {
        String aLine = "";
        for(int i=0; i<field.length; i++)
            aLine += field[i] + ";";
        out.write(M.utos(aLine+"\n"));
    }
}
