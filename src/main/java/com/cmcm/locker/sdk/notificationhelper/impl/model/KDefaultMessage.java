package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Catches calls from dialer and in-call packages; everything else only loses its bitmap.
 */
public final class KDefaultMessage extends KSimpleMessageTypeChange {   
	private static final Set<String> sPhoneCallPackageList;
	private static final Set<String> sIncomingCallStringList;
	static {
		Set<String> phonecallPackages = new HashSet<String>();
		phonecallPackages.add("com.android.dialer");
		phonecallPackages.add("com.google.android.dialer"); // Google Dialer
		phonecallPackages.add("com.android.phone");
		phonecallPackages.add("com.android.incallui");
		phonecallPackages.add("com.asus.asusincallui");     // Asus
		phonecallPackages.add("com.lge.ltecall");           // LG
		phonecallPackages.add("com.pantech.app.vt");        // Pantech
		phonecallPackages.add("com.sec.imsphone.ui");       // Samsung
		phonecallPackages.add("com.sec.imsphone");          // Samsung
		phonecallPackages.add("com.amazon.uhura");          // Amazon
		sPhoneCallPackageList = Collections.unmodifiableSet(phonecallPackages);
		
		Set<String> incomingCallStrings = new HashSet<String>();
		// The empty string makes a call notice with empty content or title count as a call.
		incomingCallStrings.add("");                        // empty text
		incomingCallStrings.add("incoming call");           // en-US
		incomingCallStrings.add("ongoing call");            // en-US
		incomingCallStrings.add("\u901A\u8BDD\u4E2D");      // zh-CN
		incomingCallStrings.add("\u6765\u7535\u4E2D");      // zh-CN
		incomingCallStrings.add("\u6765\u7535");            // zh-CN
		incomingCallStrings.add("\u5F53\u524D\u901A\u8BDD");// zh-CN
		incomingCallStrings.add("\u4F86\u96FB");            // zh-TW
		incomingCallStrings.add("\u901A\u8A71\u4E2D");      // zh-TW 
		incomingCallStrings.add("\u901A\u8A71\u7740\u4FE1");// ja-JP
		incomingCallStrings.add("\uc218\uc2e0 \uc804\ud654");// ko-KR
		// Each phrase appears in both capital and lower case, but lookups use lower-cased text, so
		// only the lower-case form can ever match.
		incomingCallStrings.add("\u0412\u0445\u043e\u0434\u044f\u0449\u0438\u0439 \u0432\u044b\u0437\u043e\u0432"); // ru-RU - "incoming call"
		incomingCallStrings.add("\u0432\u0445\u043e\u0434\u044f\u0449\u0438\u0439 \u0432\u044b\u0437\u043e\u0432"); // ru-RU - "incoming call" 
		incomingCallStrings.add("\u0410\u043a\u0442\u0438\u0432\u043d\u044b\u0439 \u0432\u044b\u0437\u043e\u0432"); // ru-RU - "ongoing call"
		incomingCallStrings.add("\u0430\u043a\u0442\u0438\u0432\u043d\u044b\u0439 \u0432\u044b\u0437\u043e\u0432"); // ru-RU - "ongoing call" 
		incomingCallStrings.add("\u0395\u03b9\u03c3\u03b5\u03c1\u03c7\u03cc\u03bc\u03b5\u03bd\u03b7 \u03ba\u03bb\u03ae\u03c3\u03b7");	// el-GR - "incoming call"
		incomingCallStrings.add("\u03b5\u03b9\u03c3\u03b5\u03c1\u03c7\u03cc\u03bc\u03b5\u03bd\u03b7 \u03ba\u03bb\u03ae\u03c3\u03b7");	// el-GR - "incoming call" 
		incomingCallStrings.add("\u039a\u03bb\u03ae\u03c3\u03b7 \u03c3\u03b5 \u03b5\u03be\u03ad\u03bb\u03b9\u03be\u03b7");				// el-GR - "ongoing call"
		incomingCallStrings.add("\u03ba\u03bb\u03ae\u03c3\u03b7 \u03c3\u03b5 \u03b5\u03be\u03ad\u03bb\u03b9\u03be\u03b7");				// el-GR - "ongoing call"
		incomingCallStrings.add("\u0645\u0643\u0627\u0644\u0645\u0629 \u0648\u0627\u0631\u062f\u0629");	// ar-EG - "incoming call"
		incomingCallStrings.add("\u0645\u0643\u0627\u0644\u0645\u0629 \u062c\u0627\u0631\u064a\u0629");	// ar-EG - "ongoing call"
		incomingCallStrings.add("Eingehender Anruf");	// de-DE - "incoming call"
		incomingCallStrings.add("eingehender anruf");	// de-DE - "incoming call"
		incomingCallStrings.add("Rufaufbau");			// de-DE - "ongoing call"
		incomingCallStrings.add("rufaufbau");			// de-DE - "ongoing call"
		incomingCallStrings.add("Appel entrant");		// fr-FR - "incoming call"
		incomingCallStrings.add("appel entrant");		// fr-FR - "incoming call"
		incomingCallStrings.add("Appel en cours");		// fr-FR - "ongoing call"
		incomingCallStrings.add("appel en cours");		// fr-FR - "ongoing call"
		incomingCallStrings.add("Llamada entrante");	// es-ES - "incoming call"
		incomingCallStrings.add("llamada entrante");	// es-ES - "incoming call"
		incomingCallStrings.add("Llamada en curso");	// es-ES - "ongoing call"
		incomingCallStrings.add("llamada en curso");	// es-ES - "ongoing call"
		incomingCallStrings.add("Chamada em andamento");// pt-PT - "ongoing call"
		incomingCallStrings.add("chamada em andamento");// pt-PT - "ongoing call"
		incomingCallStrings.add("Recebendo chamada");	// pt-PT - "incoming call"
		incomingCallStrings.add("recebendo chamada");	// pt-PT - "incoming call"
		incomingCallStrings.add("Chiamata ricevuta");	// it-IT - "incoming call"
		incomingCallStrings.add("chiamata ricevuta");	// it-IT - "incoming call"
		incomingCallStrings.add("Inkomende oproep");	// nl-NL - "incoming call"
		incomingCallStrings.add("inkomende oproep");	// nl-NL - "incoming call"
		incomingCallStrings.add("Gesprek bezig");		// nl-NL - "ongoing call"
		incomingCallStrings.add("gesprek bezig");		// nl-NL - "ongoing call"
		incomingCallStrings.add("Cu\u1ed9c g\u1ecdi \u0111\u1ebfn");	// vi-VN - "incoming call"
		incomingCallStrings.add("cu\u1ed9c g\u1ecdi \u0111\u1ebfn");	// vi-VN - "incoming call"
		incomingCallStrings.add("Cu\u1ed9c \u0111ang g\u1ecdi");		// vi-VN - "ongoing call"
		incomingCallStrings.add("cu\u1ed9c \u0111ang g\u1ecdi");		// vi-VN - "ongoing call"
		incomingCallStrings.add("Cu\u1ed9c g\u1ecdi hi\u1ec7n th\u1eddi");	// vi-VN - "ongoing call"
		incomingCallStrings.add("cu\u1ed9c g\u1ecdi hi\u1ec7n th\u1eddi");	// vi-VN - "ongoing call"
		incomingCallStrings.add("\u0e2a\u0e32\u0e22\u0e42\u0e17\u0e23\u0e40\u0e02\u0e49\u0e32");	// th-TH - "incoming call"
		incomingCallStrings.add("\u0e2a\u0e32\u0e22\u0e40\u0e23\u0e35\u0e22\u0e01\u0e40\u0e02\u0e49\u0e32");	// th-TH	
		incomingCallStrings.add("Po\u0142\u0105czenie przychodz\u0105ce");
		incomingCallStrings.add("po\u0142\u0105czenie przychodz\u0105ce");
		incomingCallStrings.add("Trwa po\u0142\u0105czenie");
		incomingCallStrings.add("trwa po\u0142\u0105czenie");
		incomingCallStrings.add("Devam eden \u00e7a\u011fr\u0131");
		incomingCallStrings.add("devam eden \u00e7a\u011fr\u0131");
		incomingCallStrings.add("Gelen \u00e7a\u011fr\u0131");
		incomingCallStrings.add("gelen \u00e7a\u011fr\u0131");
		incomingCallStrings.add("Bej\u00f6v\u0151 h\u00edv\u00e1s");          // hu - "incoming call"
		incomingCallStrings.add("bej\u00f6v\u0151 h\u00edv\u00e1s");
		incomingCallStrings.add("H\u00edv\u00e1s folyamatban");            // hu - "ongoing call"
		incomingCallStrings.add("h\u00edv\u00e1s folyamatban");
		incomingCallStrings.add("Dolazni poziv");
		incomingCallStrings.add("dolazni poziv");
		incomingCallStrings.add("Poziv u tijeku");             // hr - "ongoing call" 
		incomingCallStrings.add("poziv u tijeku");     
		incomingCallStrings.add("\u0414\u043e\u043b\u0430\u0437\u043d\u0438 \u043f\u043e\u0437\u0438\u0432");
		incomingCallStrings.add("\u0434\u043e\u043b\u0430\u0437\u043d\u0438 \u043f\u043e\u0437\u0438\u0432");
		incomingCallStrings.add("\u0422\u0440\u0435\u043d\u0443\u0442\u043d\u0438 \u043f\u043e\u0437\u0438\u0432");          // sr - "ongoing call"
		incomingCallStrings.add("\u0442\u0440\u0435\u043d\u0443\u0442\u043d\u0438 \u043f\u043e\u0437\u0438\u0432");
		incomingCallStrings.add("Apel de intrare");
		incomingCallStrings.add("apel de intrare");
		incomingCallStrings.add("Apel \u00een desf\u0103\u015furare");        // ro - "ongoing call"
		incomingCallStrings.add("apel \u00een desf\u0103\u015furare");
		incomingCallStrings.add("P\u0159\u00edchoz\u00ed hovor");              // cz - "incoming call"
		incomingCallStrings.add("p\u0159\u00edchoz\u00ed hovor");
		incomingCallStrings.add("Prob\u00edhaj\u00edc\u00ed hovor");           // cz - "ongoing call"
		incomingCallStrings.add("prob\u00edhaj\u00edc\u00ed hovor");
		incomingCallStrings.add("Prich\u00e1dzaj\u00faci hovor");           // sk - "incoming call"
		incomingCallStrings.add("prich\u00e1dzaj\u00faci hovor");
		incomingCallStrings.add("Aktu\u00e1lny hovor");                     // sk - "ongoing call"
		incomingCallStrings.add("aktu\u00e1lny hovor");
		incomingCallStrings.add("Gaunamas skambutis");         //lt
		incomingCallStrings.add("gaunamas skambutis");
		
		sIncomingCallStringList = Collections.unmodifiableSet(incomingCallStrings);
	}
	
    public KDefaultMessage() {
    	super(0);
    }
    
	@Override
    protected final void rebuild(List extraMessages) {
    	// Package names are lower-cased before lookup, so the set entries must be all lower case.
    	if (sPhoneCallPackageList.contains(getPackageName().toLowerCase())) {
    		// Any notice from a phone package gets type 1, matched phrase or not.
    		setType(1);
    		
    		// getContent() and getTitle() must not be null for phone packages.
    		String lowCaseContent = getContent().toLowerCase();
    		String lowCaseTitle = getTitle().toLowerCase();
    		
    		// A known call phrase in either content or title marks the rule matched and clears the
    		// text.
    		if (sIncomingCallStringList.contains(lowCaseContent) ||
    				sIncomingCallStringList.contains(lowCaseTitle)) {
    			setRuleMatched(true);
    			setTitle(null);
    			setContent(null);
    		}
    	}
		// Runs for every package, so default messages never keep a bitmap.
		setBitmap(null);
	}	
}
