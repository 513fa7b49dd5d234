/*
 * Converts in both directions by delegating to BeanRecord: getRecord names the layout
 * "endorsedbenefit@cunderwrite", and getEndorsedbenefitBean casts BeanRecord's result to
 * EndorsedbenefitBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between EndorsedbenefitBean and a Record of endorsedbenefit@cunderwrite.
public class EndorsedbenefitRecord {
	public static Record getRecord(EndorsedbenefitBean bean) {
		return BeanRecord.toRecord(bean, "endorsedbenefit@cunderwrite");
	}

	public static EndorsedbenefitBean getEndorsedbenefitBean(Record record) {
		return (EndorsedbenefitBean) BeanRecord.toBean(record, EndorsedbenefitBean.class);
	}
}
