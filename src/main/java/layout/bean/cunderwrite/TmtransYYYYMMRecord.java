/*
 * Maps TmtransYYYYMMBean to and from a Record by passing the literal layout name
 * tmtransYYYYMM@cunderwrite to BeanRecord. The class keeps no state.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between TmtransYYYYMMBean and a Record of tmtransYYYYMM@cunderwrite.
public class TmtransYYYYMMRecord {
	public static Record getRecord(TmtransYYYYMMBean bean) {
		return BeanRecord.toRecord(bean, "tmtransYYYYMM@cunderwrite");
	}

	public static TmtransYYYYMMBean getTmtransYYYYMMBean(Record record) {
		return (TmtransYYYYMMBean) BeanRecord.toBean(record, TmtransYYYYMMBean.class);
	}
}
