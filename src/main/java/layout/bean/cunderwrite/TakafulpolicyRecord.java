/*
 * getRecord hands the bean to BeanRecord with the takafulpolicy@cunderwrite layout name.
 * getTakafulpolicyBean casts BeanRecord's result for TakafulpolicyBean.class back to that type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between TakafulpolicyBean and a Record of takafulpolicy@cunderwrite.
public class TakafulpolicyRecord {
	public static Record getRecord(TakafulpolicyBean bean) {
		return BeanRecord.toRecord(bean, "takafulpolicy@cunderwrite");
	}

	public static TakafulpolicyBean getTakafulpolicyBean(Record record) {
		return (TakafulpolicyBean) BeanRecord.toBean(record, TakafulpolicyBean.class);
	}
}
