/*
 * Prints up to 60 policy numbers from universallife whose topUpPremium passes M.itis with '0'. It
 * then prints up to 60 from ulrctrl whose mode starts with 'T'.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListULPol {
    public static void main(String args[]) {
	Mrecord universal = Masic.opens("universallife@universal");
	Mrecord ulrctrl = Masic.opens("ulrctrl@universal");

	int i = 0;
	for(boolean r=universal.first(); r; r=universal.next()) {
	    if (M.itis(universal.get("topUpPremium"), '0')) {
		i++;
		System.out.println(universal.get("policyNo"));
	    }
	    // i is checked after each row, so the pass ends right after the 60th printed policy. The
	    // counter is reset before the second pass.
	    if(i==60)
		break;
	}

	i = 0;
	for(boolean r=ulrctrl.first(); r; r=ulrctrl.next()) {
	    if (ulrctrl.get("mode").charAt(0) == 'T') {
		System.out.println(ulrctrl.get("policyNo"));
		i++;
	    }
	    if(i==60)
		break;
	}

	universal.close();
    }
}
