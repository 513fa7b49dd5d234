/*
 * Holds one beneficiary entry as six text values, all starting empty; the bean has no logic beyond
 * get, set and copy, so nothing here orders entries by sequence or checks the phone value.
 */
package layout.bean.cunderwrite;

// Bean of one movie_benefit@cunderwrite row: one String per layout field.
public class Movie_benefitBean {
	private String referenceNo = "";
	private String movieNo = "";
	/**
	 * sequence is a String, so comparing two beans by it compares text: "10" sorts before "9"
	 * under String.compareTo.
	 */
	private String sequence = "";
	private String beneficiaryName = "";
	private String relationship = "";
	private String beneficiaryPhone = "";

	public static Movie_benefitBean newInstance() {
		return new Movie_benefitBean();
	}

	/**
	 * Every field is assigned into the new bean; since Strings are immutable, the copy stays
	 * independent of later setter calls on the source.
	 */
	public Movie_benefitBean copy() {
		Movie_benefitBean b = new Movie_benefitBean();
		b.referenceNo = referenceNo;
		b.movieNo = movieNo;
		b.sequence = sequence;
		b.beneficiaryName = beneficiaryName;
		b.relationship = relationship;
		b.beneficiaryPhone = beneficiaryPhone;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getMovieNo() {
		return movieNo;
	}

	public void setMovieNo(String movieNo) {
		this.movieNo = movieNo;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getBeneficiaryName() {
		return beneficiaryName;
	}

	public void setBeneficiaryName(String beneficiaryName) {
		this.beneficiaryName = beneficiaryName;
	}

	public String getRelationship() {
		return relationship;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	public String getBeneficiaryPhone() {
		return beneficiaryPhone;
	}

	public void setBeneficiaryPhone(String beneficiaryPhone) {
		this.beneficiaryPhone = beneficiaryPhone;
	}
}
