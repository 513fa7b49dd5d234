package layout.bean.cunderwrite;

// Bean of one voucherno@cunderwrite row: one String per layout field.
public class VouchernoBean {
	/**
	 * nextVoucher is text; any increment to reach a following voucher happens outside this bean.
	 */
	private String nextVoucher = "";

	public static VouchernoBean newInstance() {
		return new VouchernoBean();
	}

	public VouchernoBean copy() {
		VouchernoBean b = new VouchernoBean();
		b.nextVoucher = nextVoucher;
		return b;
	}

	public String getNextVoucher() {
		return nextVoucher;
	}

	public void setNextVoucher(String nextVoucher) {
		this.nextVoucher = nextVoucher;
	}
}
