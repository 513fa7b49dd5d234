/*
 * Static adapters that link ReplacebenefitBean with the replacebenefit@cunderwrite layout, both
 * directions going through BeanRecord, with toBean's result cast back to ReplacebenefitBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ReplacebenefitBean and a Record of replacebenefit@cunderwrite.
public class ReplacebenefitRecord {
	public static Record getRecord(ReplacebenefitBean bean) {
		return BeanRecord.toRecord(bean, "replacebenefit@cunderwrite");
	}

	public static ReplacebenefitBean getReplacebenefitBean(Record record) {
		return (ReplacebenefitBean) BeanRecord.toBean(record, ReplacebenefitBean.class);
	}
}
