/*
 * Gives each geodetic datum a fixed integer code and converts between codes and enum constants in
 * both directions. Each constant passes its code to the constructor, which stores it in the value
 * field, and value() reads it back. The static valueOf(int) goes the other way through a switch
 * that has a case for every constant's code, so valueOf(c.value()) returns c for each constant.
 * Any int without a case, including 0, falls to the default branch and comes back as
 * DATUM_USER_DEFINED, whose own code is -1. Nothing changes after class initialization, so callers
 * can use either direction in any order.
 */
package com.torrerio.services.components.commontypes;

/** 
 * <p>地理坐标系常用类型枚举类。</p> 
 */
public enum DatumType
{
    /**
     * The int in parentheses goes to the constructor and is what value() returns. For example,
     * DATUM_ADINDAN.value() is 6201 and valueOf(6201) returns DATUM_ADINDAN. The name-based
     * valueOf("DATUM_ADINDAN") reaches the same constant by name instead.
     */
    DATUM_ADINDAN(6201),
    DATUM_AFGOOYE(6205),
    DATUM_AGADEZ(6206),
    DATUM_AGD_1966(6202),
    DATUM_AGD_1984(6203),
    DATUM_AIN_EL_ABD_1970(6204),
    /**
     * Constants are listed roughly by name, not by code, so the codes jump here from 6204 to 6001.
     * Lookups by code never depend on this order, because valueOf(int) uses explicit cases rather
     * than positions in values() or ordinal().
     */
    DATUM_AIRY_1830(6001),
    DATUM_AIRY_MOD(6002),
    /**
     * Apart from -1, every code lies either in the four-digit 6001–6902 range or the five-digit
     * 39001–39313 range. Both are plain ints handled by the same switch, so 39260 maps back to
     * this constant just as 6201 does.
     */
    DATUM_ALASKAN_ISLANDS(39260),
    DATUM_AMERSFOORT(6289),
    DATUM_ANNA_1_1965(39231),
    DATUM_ANTIGUA_ISLAND_1943(39236),
    DATUM_ARATU(6208),
    DATUM_ARC_1950(6209),
    DATUM_ARC_1960(6210),
    DATUM_ASCENSION_ISLAND_1958(39237),
    DATUM_ASTRO_1952(39214),
    DATUM_ATF(6901),
    DATUM_ATS_1977(6122),
    DATUM_AUSTRALIAN(6003),
    DATUM_AYABELLE(39208),
    DATUM_BARBADOS(6212),
    DATUM_BATAVIA(6211),
    DATUM_BEACON_E_1945(39212),
    DATUM_BEDUARAM(6213),
    DATUM_BEIJING_1954(6214),
    DATUM_BELGE_1950(6215),
    DATUM_BELGE_1972(6313),
    DATUM_BELLEVUE(39215),
    DATUM_BERMUDA_1957(6216),
    DATUM_BERN_1898(6217),
    DATUM_BERN_1938(6306),
    DATUM_BESSEL_1841(6004),
    DATUM_BESSEL_MOD(6005),
    DATUM_BESSEL_NAMIBIA(6006),
    DATUM_BISSAU(39209),
    DATUM_BOGOTA(6218),
    DATUM_BUKIT_RIMPAH(6219),
    DATUM_CACANAVERAL(39239),
    DATUM_CAMACUPA(6220),
    DATUM_CAMP_AREA(39253),
    DATUM_CAMPO_INCHAUSPE(6221),
    DATUM_CANTON_1966(39216),
    DATUM_CAPE(6222),
    DATUM_CARTHAGE(6223),
    DATUM_CHATHAM_ISLAND_1971(39217),
    /** 
     * 国家2000大地基准面
     */
    DATUM_CHINA_2000(39313),
    DATUM_CHUA(6224),
    DATUM_CLARKE_1858(6007),
    DATUM_CLARKE_1866(6008),
    DATUM_CLARKE_1866_MICH(6009),
    DATUM_CLARKE_1880(6034),
    DATUM_CLARKE_1880_ARC(6013),
    DATUM_CLARKE_1880_BENOIT(6010),
    DATUM_CLARKE_1880_IGN(6011),
    DATUM_CLARKE_1880_RGS(6012),
    DATUM_CLARKE_1880_SGA(6014),
    DATUM_CONAKRY_1905(6315),
    DATUM_CORREGO_ALEGRE(6225),
    DATUM_COTE_D_IVOIRE(6226),
    DATUM_DABOLA(39210),
    /**
     * Use the name as it stands, with its repeated prefix. Lookups by code match 6274, never the
     * name.
     */
    DATUM_DATUM_73(6274),
    DATUM_DEALUL_PISCULUI_1933(6316),
    DATUM_DEALUL_PISCULUI_1970(6317),
    DATUM_DECEPTION_ISLAND(39254),
    DATUM_DEIR_EZ_ZOR(6227),
    DATUM_DHDN(6314),
    DATUM_DOS_71_4(39238),
    DATUM_DOUALA(6228),
    DATUM_EASTER_ISLAND_1967(39219),
    DATUM_ED_1950(6230),
    DATUM_ED_1987(6231),
    DATUM_EGYPT_1907(6229),
    DATUM_ETRS_1989(6258),
    DATUM_EUROPEAN_1979(39201),
    DATUM_EVEREST_1830(6015),
    DATUM_EVEREST_BANGLADESH(39202),
    DATUM_EVEREST_DEF_1967(6016),
    DATUM_EVEREST_DEF_1975(6017),
    DATUM_EVEREST_INDIA_NEPAL(39203),
    DATUM_EVEREST_MOD(6018),
    DATUM_EVEREST_MOD_1969(39006),
    DATUM_FAHUD(6232),
    DATUM_FISCHER_1960(39002),
    DATUM_FISCHER_1968(39003),
    DATUM_FISCHER_MOD(39004),
    DATUM_FORT_THOMAS_1955(39240),
    DATUM_GAN_1970(39232),
    DATUM_GANDAJIKA_1970(6233),
    DATUM_GAROUA(6234),
    DATUM_GDA_1994(6283),
    DATUM_GEM_10C(6031),
    DATUM_GGRS_1987(6121),
    DATUM_GRACIOSA_1948(39241),
    DATUM_GREEK(6120),
    DATUM_GRS_1967(6036),
    DATUM_GRS_1980(6019),
    DATUM_GUAM_1963(39220),
    DATUM_GUNUNG_SEGARA(39255),
    DATUM_GUX_1(39221),
    DATUM_GUYANE_FRANCAISE(6235),
    DATUM_HELMERT_1906(6020),
    DATUM_HERAT_NORTH(6255),
    DATUM_HITO_XVIII_1963(6254),
    DATUM_HJORSEY_1955(39204),
    DATUM_HONG_KONG_1963(39205),
    DATUM_HOUGH_1960(39005),
    DATUM_HU_TZU_SHAN(6236),
    DATUM_HUNGARIAN_1972(6237),
    DATUM_INDIAN_1954(6239),
    DATUM_INDIAN_1960(39256),
    DATUM_INDIAN_1975(6240),
    DATUM_INDONESIAN(6021),
    DATUM_INDONESIAN_1974(6238),
    DATUM_INTERNATIONAL_1924(6022),
    DATUM_INTERNATIONAL_1967(6023),
    DATUM_ISTS_061_1968(39242),
    DATUM_ISTS_073_1969(39233),
    DATUM_JAMAICA_1875(6241),
    DATUM_JAMAICA_1969(6242),
    DATUM_JAPAN_2000(39301),
    DATUM_JOHNSTON_ISLAND_1961(39222),
    DATUM_KALIANPUR(6243),
    DATUM_KANDAWALA(6244),
    DATUM_KERGUELEN_ISLAND_1949(39234),
    DATUM_KERTAU(6245),
    DATUM_KKJ(6123),
    DATUM_KOC(6246),
    DATUM_KRASOVSKY_1940(6024),
    DATUM_KUDAMS(6319),
    DATUM_KUSAIE_1951(39259),
    DATUM_LA_CANOA(6247),
    DATUM_LAKE(6249),
    DATUM_LC5_1961(39243),
    DATUM_LEIGON(6250),
    DATUM_LIBERIA_1964(6251),
    DATUM_LISBON(6207),
    DATUM_LOMA_QUINTANA(6288),
    DATUM_LOME(6252),
    DATUM_LUZON_1911(6253),
    DATUM_MAHE_1971(6256),
    DATUM_MAKASSAR(6257),
    DATUM_MALONGO_1987(6259),
    DATUM_MANOCA(6260),
    DATUM_MASSAWA(6262),
    DATUM_MERCHICH(6261),
    DATUM_MGI(6312),
    DATUM_MHAST(6264),
    DATUM_MIDWAY_1961(39224),
    DATUM_MINNA(6263),
    DATUM_MONTE_MARIO(6265),
    DATUM_MONTSERRAT_ISLAND_1958(39244),
    DATUM_MPORALOKO(6266),
    DATUM_NAD_1927(6267),
    DATUM_NAD_1983(6269),
    DATUM_NAD_MICH(6268),
    DATUM_NAHRWAN_1967(6270),
    DATUM_NAPARIMA_1972(6271),
    DATUM_NDG(6902),
    DATUM_NGN(6318),
    DATUM_NGO_1948(6273),
    DATUM_NORD_SAHARA_1959(6307),
    DATUM_NSWC_9Z_2(6276),
    DATUM_NTF(6275),
    DATUM_NWL_9D(6025),
    DATUM_NZGD_1949(6272),
    DATUM_OBSERV_METEOR_1939(39245),
    DATUM_OLD_HAWAIIAN(39225),
    DATUM_OMAN(39206),
    DATUM_OS_SN_1980(6279),
    DATUM_OSGB_1936(6277),
    DATUM_OSGB_1970_SN(6278),
    DATUM_OSU_86F(6032),
    DATUM_OSU_91A(6033),
    DATUM_PADANG_1884(6280),
    DATUM_PALESTINE_1923(6281),
    DATUM_PICO_DE_LAS_NIEVES(39246),
    DATUM_PITCAIRN_1967(39226),
    DATUM_PLESSIS_1817(6027),
    DATUM_POINT58(39211),
    DATUM_POINTE_NOIRE(6282),
    DATUM_PORTO_SANTO_1936(39247),
    DATUM_PSAD_1956(6248),
    DATUM_PUERTO_RICO(39248),
    DATUM_PULKOVO_1942(6284),
    /**
     * 6200 is the lowest code in the 6200–6326 run even though this constant is declared near the
     * end of the list, which again shows that list order and code order are unrelated.
     */
    DATUM_PULKOVO_1995(6200),
    DATUM_QATAR(6285),
    DATUM_QATAR_1948(6286),
    DATUM_QORNOQ(6287),
    DATUM_REUNION(39235),
    DATUM_S_ASIA_SINGAPORE(39207),
    DATUM_S_JTSK(39258),
    DATUM_S42_HUNGARY(39257),
    DATUM_SAD_1969(6291),
    DATUM_SAMOA_1962(39252),
    DATUM_SANTO_DOS_1965(39227),
    DATUM_SAO_BRAZ(39249),
    DATUM_SAPPER_HILL_1943(6292),
    DATUM_SCHWARZECK(6293),
    DATUM_SEGORA(6294),
    DATUM_SELVAGEM_GRANDE_1938(39250),
    DATUM_SERINDUNG(6295),
    /**
     * DATUM_SPHERE and DATUM_SPHERE_AI have similar names but different codes, 6035 and 39008.
     * Each has its own case in valueOf(int) and maps back only to itself.
     */
    DATUM_SPHERE(6035),
    DATUM_SPHERE_AI(39008),
    DATUM_STOCKHOLM_1938(6308),
    DATUM_STRUVE_1860(6028),
    DATUM_SUDAN(6296),
    DATUM_TANANARIVE_1925(6297),
    DATUM_TERN_ISLAND_1961(39213),
    DATUM_TIMBALAI_1948(6298),
    DATUM_TM65(6299),
    DATUM_TM75(6300),
    DATUM_TOKYO(6301),
    DATUM_TRINIDAD_1903(6302),
    DATUM_TRISTAN_1968(39251),
    DATUM_TRUCIAL_COAST_1948(6303),
	/**
	 * 用户自定义大地基准面，EPSGCode为-1
	 */
    DATUM_USER_DEFINED(-1),
    DATUM_VITI_LEVU_1916(39228),
    DATUM_VOIROL_1875(6304),
    DATUM_VOIROL_UNIFIE_1960(6305),
    DATUM_WAKE_ENIWETOK_1960(39229),
    DATUM_WAKE_ISLAND_1952(39230),
    DATUM_WALBECK(39007),
    DATUM_WAR_OFFICE(6029),
    DATUM_WGS_1966(39001),
    DATUM_WGS_1972(6322),
    DATUM_WGS_1972_BE(6324),
    DATUM_WGS_1984(6326),
    DATUM_XIAN_1980(39312),
    DATUM_YACARE(6309),
    DATUM_YOFF(6310),
    DATUM_ZANDERIJ(6311),
    /**
     * Declared last and out of name order, then closed by the semicolon that ends the constant
     * list. A constant added after it needs a comma here. Its code also needs a matching case in
     * valueOf(int), or valueOf returns DATUM_USER_DEFINED for it. The code must not repeat an
     * existing one, because the switch can name only one constant per code and a duplicate case
     * label does not compile.
     */
    DATUM_DOS_1968(39218)
	;

	/**
	 * Enum constructors are implicitly private and run once per constant, in declaration order,
	 * while the class initializes. No caller can create further instances.
	 */
	DatumType(int value)
	{
		// Field initializers run before this body, so the -1 written at the field's declaration is
		// replaced here for every constant. After construction, value holds exactly the code from
		// the constant list, for example 39313 for DATUM_CHINA_2000.
		this.value = value;
	}

	/**
	 * This overloads the compiler-generated valueOf(String). A String argument selects the name
	 * lookup, which throws IllegalArgumentException for an unknown name. This int version never
	 * throws and never returns null. Because each constant's code has a case naming that same
	 * constant, valueOf(c.value()) == c holds for every c.
	 */
	public static DatumType valueOf(int value){
		// Every branch, default included, assigns retValue before the single return. That lets the
		// compiler accept it as definitely assigned and guarantees a non-null result.
		DatumType retValue;
		// The switch is on a primitive int, so the textual order of the cases does not change
		// which branch runs. The cases are kept in ascending code order only so a reader can find
		// a code quickly.
		switch (value)
		{
            // -1 maps explicitly to DATUM_USER_DEFINED, the same constant the default branch
            // returns. From the result alone, a caller cannot tell -1 apart from an unlisted code
            // such as 4326, since both give value() == -1.
            case -1:
                retValue = DatumType.DATUM_USER_DEFINED;
                break;
            // First run of cases, 6001 to 6036 in ascending order. 6026 and 6030 have no case, so
            // valueOf(6026) falls through to default and yields DATUM_USER_DEFINED.
            case 6001:
                retValue = DatumType.DATUM_AIRY_1830;
                break;
            case 6002:
                retValue = DatumType.DATUM_AIRY_MOD;
                break;
            case 6003:
                retValue = DatumType.DATUM_AUSTRALIAN;
                break;
            case 6004:
                retValue = DatumType.DATUM_BESSEL_1841;
                break;
            case 6005:
                retValue = DatumType.DATUM_BESSEL_MOD;
                break;
            case 6006:
                retValue = DatumType.DATUM_BESSEL_NAMIBIA;
                break;
            case 6007:
                retValue = DatumType.DATUM_CLARKE_1858;
                break;
            case 6008:
                retValue = DatumType.DATUM_CLARKE_1866;
                break;
            case 6009:
                retValue = DatumType.DATUM_CLARKE_1866_MICH;
                break;
            case 6010:
                retValue = DatumType.DATUM_CLARKE_1880_BENOIT;
                break;
            case 6011:
                retValue = DatumType.DATUM_CLARKE_1880_IGN;
                break;
            case 6012:
                retValue = DatumType.DATUM_CLARKE_1880_RGS;
                break;
            case 6013:
                retValue = DatumType.DATUM_CLARKE_1880_ARC;
                break;
            case 6014:
                retValue = DatumType.DATUM_CLARKE_1880_SGA;
                break;
            case 6015:
                retValue = DatumType.DATUM_EVEREST_1830;
                break;
            case 6016:
                retValue = DatumType.DATUM_EVEREST_DEF_1967;
                break;
            case 6017:
                retValue = DatumType.DATUM_EVEREST_DEF_1975;
                break;
            case 6018:
                retValue = DatumType.DATUM_EVEREST_MOD;
                break;
            case 6019:
                retValue = DatumType.DATUM_GRS_1980;
                break;
            case 6020:
                retValue = DatumType.DATUM_HELMERT_1906;
                break;
            case 6021:
                retValue = DatumType.DATUM_INDONESIAN;
                break;
            case 6022:
                retValue = DatumType.DATUM_INTERNATIONAL_1924;
                break;
            case 6023:
                retValue = DatumType.DATUM_INTERNATIONAL_1967;
                break;
            case 6024:
                retValue = DatumType.DATUM_KRASOVSKY_1940;
                break;
            case 6025:
                retValue = DatumType.DATUM_NWL_9D;
                break;
            case 6027:
                retValue = DatumType.DATUM_PLESSIS_1817;
                break;
            case 6028:
                retValue = DatumType.DATUM_STRUVE_1860;
                break;
            case 6029:
                retValue = DatumType.DATUM_WAR_OFFICE;
                break;
            case 6031:
                retValue = DatumType.DATUM_GEM_10C;
                break;
            case 6032:
                retValue = DatumType.DATUM_OSU_86F;
                break;
            case 6033:
                retValue = DatumType.DATUM_OSU_91A;
                break;
            // 6034 maps to the plain DATUM_CLARKE_1880, while its named variants use 6010 to 6014.
            // The plain name and its variants are therefore not adjacent in code order.
            case 6034:
                retValue = DatumType.DATUM_CLARKE_1880;
                break;
            case 6035:
                retValue = DatumType.DATUM_SPHERE;
                break;
            case 6036:
                retValue = DatumType.DATUM_GRS_1967;
                break;
            // A short separate run, 6120 to 6123. Every code from 6037 to 6119 has no case and
            // returns DATUM_USER_DEFINED.
            case 6120:
                retValue = DatumType.DATUM_GREEK;
                break;
            case 6121:
                retValue = DatumType.DATUM_GGRS_1987;
                break;
            case 6122:
                retValue = DatumType.DATUM_ATS_1977;
                break;
            case 6123:
                retValue = DatumType.DATUM_KKJ;
                break;
            // Largest run, 6200 to 6326. Within it, 6290, 6320, 6321, 6323 and 6325 have no case
            // and reach default.
            case 6200:
                retValue = DatumType.DATUM_PULKOVO_1995;
                break;
            case 6201:
                retValue = DatumType.DATUM_ADINDAN;
                break;
            case 6202:
                retValue = DatumType.DATUM_AGD_1966;
                break;
            case 6203:
                retValue = DatumType.DATUM_AGD_1984;
                break;
            case 6204:
                retValue = DatumType.DATUM_AIN_EL_ABD_1970;
                break;
            case 6205:
                retValue = DatumType.DATUM_AFGOOYE;
                break;
            case 6206:
                retValue = DatumType.DATUM_AGADEZ;
                break;
            case 6207:
                retValue = DatumType.DATUM_LISBON;
                break;
            case 6208:
                retValue = DatumType.DATUM_ARATU;
                break;
            case 6209:
                retValue = DatumType.DATUM_ARC_1950;
                break;
            case 6210:
                retValue = DatumType.DATUM_ARC_1960;
                break;
            case 6211:
                retValue = DatumType.DATUM_BATAVIA;
                break;
            case 6212:
                retValue = DatumType.DATUM_BARBADOS;
                break;
            case 6213:
                retValue = DatumType.DATUM_BEDUARAM;
                break;
            case 6214:
                retValue = DatumType.DATUM_BEIJING_1954;
                break;
            case 6215:
                retValue = DatumType.DATUM_BELGE_1950;
                break;
            case 6216:
                retValue = DatumType.DATUM_BERMUDA_1957;
                break;
            case 6217:
                retValue = DatumType.DATUM_BERN_1898;
                break;
            case 6218:
                retValue = DatumType.DATUM_BOGOTA;
                break;
            case 6219:
                retValue = DatumType.DATUM_BUKIT_RIMPAH;
                break;
            case 6220:
                retValue = DatumType.DATUM_CAMACUPA;
                break;
            case 6221:
                retValue = DatumType.DATUM_CAMPO_INCHAUSPE;
                break;
            case 6222:
                retValue = DatumType.DATUM_CAPE;
                break;
            case 6223:
                retValue = DatumType.DATUM_CARTHAGE;
                break;
            case 6224:
                retValue = DatumType.DATUM_CHUA;
                break;
            case 6225:
                retValue = DatumType.DATUM_CORREGO_ALEGRE;
                break;
            case 6226:
                retValue = DatumType.DATUM_COTE_D_IVOIRE;
                break;
            case 6227:
                retValue = DatumType.DATUM_DEIR_EZ_ZOR;
                break;
            case 6228:
                retValue = DatumType.DATUM_DOUALA;
                break;
            case 6229:
                retValue = DatumType.DATUM_EGYPT_1907;
                break;
            case 6230:
                retValue = DatumType.DATUM_ED_1950;
                break;
            case 6231:
                retValue = DatumType.DATUM_ED_1987;
                break;
            case 6232:
                retValue = DatumType.DATUM_FAHUD;
                break;
            case 6233:
                retValue = DatumType.DATUM_GANDAJIKA_1970;
                break;
            case 6234:
                retValue = DatumType.DATUM_GAROUA;
                break;
            case 6235:
                retValue = DatumType.DATUM_GUYANE_FRANCAISE;
                break;
            case 6236:
                retValue = DatumType.DATUM_HU_TZU_SHAN;
                break;
            case 6237:
                retValue = DatumType.DATUM_HUNGARIAN_1972;
                break;
            case 6238:
                retValue = DatumType.DATUM_INDONESIAN_1974;
                break;
            case 6239:
                retValue = DatumType.DATUM_INDIAN_1954;
                break;
            case 6240:
                retValue = DatumType.DATUM_INDIAN_1975;
                break;
            case 6241:
                retValue = DatumType.DATUM_JAMAICA_1875;
                break;
            case 6242:
                retValue = DatumType.DATUM_JAMAICA_1969;
                break;
            case 6243:
                retValue = DatumType.DATUM_KALIANPUR;
                break;
            case 6244:
                retValue = DatumType.DATUM_KANDAWALA;
                break;
            case 6245:
                retValue = DatumType.DATUM_KERTAU;
                break;
            case 6246:
                retValue = DatumType.DATUM_KOC;
                break;
            case 6247:
                retValue = DatumType.DATUM_LA_CANOA;
                break;
            case 6248:
                retValue = DatumType.DATUM_PSAD_1956;
                break;
            case 6249:
                retValue = DatumType.DATUM_LAKE;
                break;
            case 6250:
                retValue = DatumType.DATUM_LEIGON;
                break;
            case 6251:
                retValue = DatumType.DATUM_LIBERIA_1964;
                break;
            case 6252:
                retValue = DatumType.DATUM_LOME;
                break;
            case 6253:
                retValue = DatumType.DATUM_LUZON_1911;
                break;
            case 6254:
                retValue = DatumType.DATUM_HITO_XVIII_1963;
                break;
            case 6255:
                retValue = DatumType.DATUM_HERAT_NORTH;
                break;
            case 6256:
                retValue = DatumType.DATUM_MAHE_1971;
                break;
            case 6257:
                retValue = DatumType.DATUM_MAKASSAR;
                break;
            case 6258:
                retValue = DatumType.DATUM_ETRS_1989;
                break;
            case 6259:
                retValue = DatumType.DATUM_MALONGO_1987;
                break;
            case 6260:
                retValue = DatumType.DATUM_MANOCA;
                break;
            case 6261:
                retValue = DatumType.DATUM_MERCHICH;
                break;
            case 6262:
                retValue = DatumType.DATUM_MASSAWA;
                break;
            case 6263:
                retValue = DatumType.DATUM_MINNA;
                break;
            case 6264:
                retValue = DatumType.DATUM_MHAST;
                break;
            case 6265:
                retValue = DatumType.DATUM_MONTE_MARIO;
                break;
            case 6266:
                retValue = DatumType.DATUM_MPORALOKO;
                break;
            case 6267:
                retValue = DatumType.DATUM_NAD_1927;
                break;
            case 6268:
                retValue = DatumType.DATUM_NAD_MICH;
                break;
            case 6269:
                retValue = DatumType.DATUM_NAD_1983;
                break;
            case 6270:
                retValue = DatumType.DATUM_NAHRWAN_1967;
                break;
            case 6271:
                retValue = DatumType.DATUM_NAPARIMA_1972;
                break;
            case 6272:
                retValue = DatumType.DATUM_NZGD_1949;
                break;
            case 6273:
                retValue = DatumType.DATUM_NGO_1948;
                break;
            case 6274:
                retValue = DatumType.DATUM_DATUM_73;
                break;
            case 6275:
                retValue = DatumType.DATUM_NTF;
                break;
            case 6276:
                retValue = DatumType.DATUM_NSWC_9Z_2;
                break;
            case 6277:
                retValue = DatumType.DATUM_OSGB_1936;
                break;
            case 6278:
                retValue = DatumType.DATUM_OSGB_1970_SN;
                break;
            case 6279:
                retValue = DatumType.DATUM_OS_SN_1980;
                break;
            case 6280:
                retValue = DatumType.DATUM_PADANG_1884;
                break;
            case 6281:
                retValue = DatumType.DATUM_PALESTINE_1923;
                break;
            case 6282:
                retValue = DatumType.DATUM_POINTE_NOIRE;
                break;
            case 6283:
                retValue = DatumType.DATUM_GDA_1994;
                break;
            case 6284:
                retValue = DatumType.DATUM_PULKOVO_1942;
                break;
            case 6285:
                retValue = DatumType.DATUM_QATAR;
                break;
            case 6286:
                retValue = DatumType.DATUM_QATAR_1948;
                break;
            case 6287:
                retValue = DatumType.DATUM_QORNOQ;
                break;
            case 6288:
                retValue = DatumType.DATUM_LOMA_QUINTANA;
                break;
            case 6289:
                retValue = DatumType.DATUM_AMERSFOORT;
                break;
            case 6291:
                retValue = DatumType.DATUM_SAD_1969;
                break;
            case 6292:
                retValue = DatumType.DATUM_SAPPER_HILL_1943;
                break;
            case 6293:
                retValue = DatumType.DATUM_SCHWARZECK;
                break;
            case 6294:
                retValue = DatumType.DATUM_SEGORA;
                break;
            case 6295:
                retValue = DatumType.DATUM_SERINDUNG;
                break;
            case 6296:
                retValue = DatumType.DATUM_SUDAN;
                break;
            case 6297:
                retValue = DatumType.DATUM_TANANARIVE_1925;
                break;
            case 6298:
                retValue = DatumType.DATUM_TIMBALAI_1948;
                break;
            case 6299:
                retValue = DatumType.DATUM_TM65;
                break;
            case 6300:
                retValue = DatumType.DATUM_TM75;
                break;
            case 6301:
                retValue = DatumType.DATUM_TOKYO;
                break;
            case 6302:
                retValue = DatumType.DATUM_TRINIDAD_1903;
                break;
            case 6303:
                retValue = DatumType.DATUM_TRUCIAL_COAST_1948;
                break;
            case 6304:
                retValue = DatumType.DATUM_VOIROL_1875;
                break;
            case 6305:
                retValue = DatumType.DATUM_VOIROL_UNIFIE_1960;
                break;
            case 6306:
                retValue = DatumType.DATUM_BERN_1938;
                break;
            case 6307:
                retValue = DatumType.DATUM_NORD_SAHARA_1959;
                break;
            case 6308:
                retValue = DatumType.DATUM_STOCKHOLM_1938;
                break;
            case 6309:
                retValue = DatumType.DATUM_YACARE;
                break;
            case 6310:
                retValue = DatumType.DATUM_YOFF;
                break;
            case 6311:
                retValue = DatumType.DATUM_ZANDERIJ;
                break;
            case 6312:
                retValue = DatumType.DATUM_MGI;
                break;
            case 6313:
                retValue = DatumType.DATUM_BELGE_1972;
                break;
            case 6314:
                retValue = DatumType.DATUM_DHDN;
                break;
            case 6315:
                retValue = DatumType.DATUM_CONAKRY_1905;
                break;
            case 6316:
                retValue = DatumType.DATUM_DEALUL_PISCULUI_1933;
                break;
            case 6317:
                retValue = DatumType.DATUM_DEALUL_PISCULUI_1970;
                break;
            case 6318:
                retValue = DatumType.DATUM_NGN;
                break;
            case 6319:
                retValue = DatumType.DATUM_KUDAMS;
                break;
            case 6322:
                retValue = DatumType.DATUM_WGS_1972;
                break;
            case 6324:
                retValue = DatumType.DATUM_WGS_1972_BE;
                break;
            // Worked trace: valueOf(6326) matches this case, sets retValue to DATUM_WGS_1984 and
            // breaks to the return, and DATUM_WGS_1984.value() then gives 6326 back. A neighbour
            // such as 6327 matches nothing and returns DATUM_USER_DEFINED.
            case 6326:
                retValue = DatumType.DATUM_WGS_1984;
                break;
            // 6901 and 6902 stand alone, between the end of the 6200–6326 run and the start of the
            // 39xxx codes.
            case 6901:
                retValue = DatumType.DATUM_ATF;
                break;
            case 6902:
                retValue = DatumType.DATUM_NDG;
                break;
            // From here the codes are five-digit. 39001 to 39008 form a complete run with no gaps.
            case 39001:
                retValue = DatumType.DATUM_WGS_1966;
                break;
            case 39002:
                retValue = DatumType.DATUM_FISCHER_1960;
                break;
            case 39003:
                retValue = DatumType.DATUM_FISCHER_1968;
                break;
            case 39004:
                retValue = DatumType.DATUM_FISCHER_MOD;
                break;
            case 39005:
                retValue = DatumType.DATUM_HOUGH_1960;
                break;
            case 39006:
                retValue = DatumType.DATUM_EVEREST_MOD_1969;
                break;
            case 39007:
                retValue = DatumType.DATUM_WALBECK;
                break;
            case 39008:
                retValue = DatumType.DATUM_SPHERE_AI;
                break;
            // Run of 39201 to 39260. 39223 is its only gap and returns DATUM_USER_DEFINED.
            case 39201:
                retValue = DatumType.DATUM_EUROPEAN_1979;
                break;
            case 39202:
                retValue = DatumType.DATUM_EVEREST_BANGLADESH;
                break;
            case 39203:
                retValue = DatumType.DATUM_EVEREST_INDIA_NEPAL;
                break;
            case 39204:
                retValue = DatumType.DATUM_HJORSEY_1955;
                break;
            case 39205:
                retValue = DatumType.DATUM_HONG_KONG_1963;
                break;
            case 39206:
                retValue = DatumType.DATUM_OMAN;
                break;
            case 39207:
                retValue = DatumType.DATUM_S_ASIA_SINGAPORE;
                break;
            case 39208:
                retValue = DatumType.DATUM_AYABELLE;
                break;
            case 39209:
                retValue = DatumType.DATUM_BISSAU;
                break;
            case 39210:
                retValue = DatumType.DATUM_DABOLA;
                break;
            case 39211:
                retValue = DatumType.DATUM_POINT58;
                break;
            case 39212:
                retValue = DatumType.DATUM_BEACON_E_1945;
                break;
            case 39213:
                retValue = DatumType.DATUM_TERN_ISLAND_1961;
                break;
            case 39214:
                retValue = DatumType.DATUM_ASTRO_1952;
                break;
            case 39215:
                retValue = DatumType.DATUM_BELLEVUE;
                break;
            case 39216:
                retValue = DatumType.DATUM_CANTON_1966;
                break;
            case 39217:
                retValue = DatumType.DATUM_CHATHAM_ISLAND_1971;
                break;
            // 39218 belongs to DATUM_DOS_1968, the constant declared last in the enum. Its case
            // sits in code order here, not at the end, because the case list follows codes, not
            // declaration order.
            case 39218:
                retValue = DatumType.DATUM_DOS_1968;
                break;
            case 39219:
                retValue = DatumType.DATUM_EASTER_ISLAND_1967;
                break;
            case 39220:
                retValue = DatumType.DATUM_GUAM_1963;
                break;
            case 39221:
                retValue = DatumType.DATUM_GUX_1;
                break;
            case 39222:
                retValue = DatumType.DATUM_JOHNSTON_ISLAND_1961;
                break;
            case 39224:
                retValue = DatumType.DATUM_MIDWAY_1961;
                break;
            case 39225:
                retValue = DatumType.DATUM_OLD_HAWAIIAN;
                break;
            case 39226:
                retValue = DatumType.DATUM_PITCAIRN_1967;
                break;
            case 39227:
                retValue = DatumType.DATUM_SANTO_DOS_1965;
                break;
            case 39228:
                retValue = DatumType.DATUM_VITI_LEVU_1916;
                break;
            case 39229:
                retValue = DatumType.DATUM_WAKE_ENIWETOK_1960;
                break;
            case 39230:
                retValue = DatumType.DATUM_WAKE_ISLAND_1952;
                break;
            case 39231:
                retValue = DatumType.DATUM_ANNA_1_1965;
                break;
            case 39232:
                retValue = DatumType.DATUM_GAN_1970;
                break;
            case 39233:
                retValue = DatumType.DATUM_ISTS_073_1969;
                break;
            case 39234:
                retValue = DatumType.DATUM_KERGUELEN_ISLAND_1949;
                break;
            case 39235:
                retValue = DatumType.DATUM_REUNION;
                break;
            case 39236:
                retValue = DatumType.DATUM_ANTIGUA_ISLAND_1943;
                break;
            case 39237:
                retValue = DatumType.DATUM_ASCENSION_ISLAND_1958;
                break;
            case 39238:
                retValue = DatumType.DATUM_DOS_71_4;
                break;
            case 39239:
                retValue = DatumType.DATUM_CACANAVERAL;
                break;
            case 39240:
                retValue = DatumType.DATUM_FORT_THOMAS_1955;
                break;
            case 39241:
                retValue = DatumType.DATUM_GRACIOSA_1948;
                break;
            case 39242:
                retValue = DatumType.DATUM_ISTS_061_1968;
                break;
            case 39243:
                retValue = DatumType.DATUM_LC5_1961;
                break;
            case 39244:
                retValue = DatumType.DATUM_MONTSERRAT_ISLAND_1958;
                break;
            case 39245:
                retValue = DatumType.DATUM_OBSERV_METEOR_1939;
                break;
            case 39246:
                retValue = DatumType.DATUM_PICO_DE_LAS_NIEVES;
                break;
            case 39247:
                retValue = DatumType.DATUM_PORTO_SANTO_1936;
                break;
            case 39248:
                retValue = DatumType.DATUM_PUERTO_RICO;
                break;
            case 39249:
                retValue = DatumType.DATUM_SAO_BRAZ;
                break;
            case 39250:
                retValue = DatumType.DATUM_SELVAGEM_GRANDE_1938;
                break;
            case 39251:
                retValue = DatumType.DATUM_TRISTAN_1968;
                break;
            case 39252:
                retValue = DatumType.DATUM_SAMOA_1962;
                break;
            case 39253:
                retValue = DatumType.DATUM_CAMP_AREA;
                break;
            case 39254:
                retValue = DatumType.DATUM_DECEPTION_ISLAND;
                break;
            case 39255:
                retValue = DatumType.DATUM_GUNUNG_SEGARA;
                break;
            case 39256:
                retValue = DatumType.DATUM_INDIAN_1960;
                break;
            case 39257:
                retValue = DatumType.DATUM_S42_HUNGARY;
                break;
            case 39258:
                retValue = DatumType.DATUM_S_JTSK;
                break;
            case 39259:
                retValue = DatumType.DATUM_KUSAIE_1951;
                break;
            case 39260:
                retValue = DatumType.DATUM_ALASKAN_ISLANDS;
                break;
            // The last three cases are 39301, 39312 and 39313. 39313 is the highest code handled,
            // so any larger int, up to Integer.MAX_VALUE, reaches default.
            case 39301:
                retValue = DatumType.DATUM_JAPAN_2000;
                break;
            case 39312:
                retValue = DatumType.DATUM_XIAN_1980;
                break;
            case 39313:
                retValue = DatumType.DATUM_CHINA_2000;
                break;
            // Any int without a case ends here, such as 0, 4326 or a negative number other than
            // -1. Unknown codes are treated as user-defined rather than raising an error. For
            // every input except -1, a caller can spot an unknown code because the result's
            // value() differs from the input.
            default:
            	retValue=DatumType.DATUM_USER_DEFINED;
            	break;
		}
		// The result is one of the shared enum constants, so it can be compared with == and used
		// as a key in an EnumMap or a switch on DatumType.
		return retValue;
	}
	
	/**
	 * Holds the code passed in the constant list. The -1 initializer is overwritten by the
	 * constructor before any caller can read it, and no shown code assigns the field after
	 * construction.
	 */
	private int value = -1;

	/**
	 * 大地基准面值 
	 * @return 值
	 */
	public final int value()
	{
		// The method is final, so no constant-specific body can override it, and the result is
		// always the stored code: -1 for DATUM_USER_DEFINED and 6326 for DATUM_WGS_1984. Passing
		// this result to valueOf(int) returns the same constant.
		return value;
	}
}
