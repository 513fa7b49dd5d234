/*
 * Runs UpdateBNF over one universal-life policy that has two type O beneficiaries. It checks that
 * type U copies of both sequences exist.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdateBNF (its main) copies each beneficiary of a 2190 policy as type U through the handle it walks. */
public class UpdateBNFTest
{
	@TempDir
	File data;

	@Test
	void everyBeneficiaryOfThePolicyIsCopied()
	{
		System.setProperty("masic.data", data.getPath());
		row("universallife@universal", new String[] { "policyNo", "21900001" });
		row("beneficiary@mstperson", new String[] { "policyType", "O", "policyNo", "21900001", "sequence", "01" });
		row("beneficiary@mstperson", new String[] { "policyType", "O", "policyNo", "21900001", "sequence", "02" });
		UpdateBNF.main(new String[0]);
		Mrecord b = Masic.opens("beneficiary@mstperson");
		// Keys are policy type, policy number and sequence. Checking sequence 02 as well shows
		// that the walk goes past the first beneficiary.
		assertTrue(b.equal("U2190000101"));
		assertTrue(b.equal("U2190000102"));
	}
}
