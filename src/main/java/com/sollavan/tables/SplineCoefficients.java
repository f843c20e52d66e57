/*
 * Holds two constant lookup tables that work as a pair: indices holds 162 groups of three entry
 * numbers, and coefficients holds 99 entries of five floats, 495 floats in all. To read group t, a
 * caller takes indices[3t], indices[3t+1] and indices[3t+2]. Each number k it gets selects
 * coefficients[5k] through coefficients[5k+4]. Both arrays are filled while the class is
 * initialized, indices by the static block and coefficients by its array initializer. The second
 * float of every entry is -16.6858. The class has no methods, so callers index the public arrays
 * directly.
 */
package com.sollavan.tables;

/**
 * Only static fields live here, so nothing needs an instance. The final keyword fixes only the two
 * array references, so an element written by any caller changes the table for every reader in the
 * program.
 */
public class SplineCoefficients 
{

	// Three entries per triangle, each an index of a five-float entry in coefficients
	public static final short indices[] = new short[486];
	/**
	 * Runs once, when the class is initialized. A new short array starts as all zeros, so any slot
	 * this block never assigns reads as entry 0; the triples at slots 84, 93, 108, 126, 138 and
	 * 147 depend on that. Every value placed here must stay within 0 to 98, the entry numbers that
	 * coefficients holds, or a lookup at 5k runs past its 495 floats.
	 */
	static
	{
		// Worked example: group 0 is 24, 25, 26. Entry 24 begins at coefficients[24*5] =
		// coefficients[120], the entry whose first float is 110.2048. Entries 25 and 26 begin at
		// offsets 125 and 130.
		indices[0] = 24;
		indices[1] = 25;
		indices[2] = 26;
		// Group 1 (23, 24, 26) repeats entries 24 and 26 from group 0, so the two groups share a
		// pair of entries. Many neighbouring groups below share two entries in the same way.
		indices[3] = 23;
		indices[4] = 24;
		indices[5] = 26;
		indices[6] = 21;
		indices[7] = 23;
		indices[8] = 22;
		indices[9] = 19;
		indices[10] = 21;
		indices[11] = 20;
		indices[12] = 17;
		indices[13] = 19;
		indices[14] = 18;
		indices[15] = 14;
		indices[16] = 17;
		indices[17] = 16;
		indices[18] = 23;
		indices[19] = 26;
		indices[20] = 22;
		indices[21] = 22;
		indices[22] = 20;
		indices[23] = 21;
		// Group 8 (12, 14, 15) comes between groups that use entries in the 17 to 22 range. The
		// order of groups is not sorted by entry number, so code must not assume it is.
		indices[24] = 12;
		indices[25] = 14;
		indices[26] = 15;
		indices[27] = 20;
		indices[28] = 18;
		indices[29] = 19;
		indices[30] = 18;
		indices[31] = 16;
		indices[32] = 17;
		indices[33] = 11;
		indices[34] = 12;
		indices[35] = 13;
		indices[36] = 16;
		indices[37] = 15;
		indices[38] = 14;
		indices[39] = 9;
		indices[40] = 11;
		indices[41] = 10;
		indices[42] = 15;
		indices[43] = 13;
		indices[44] = 12;
		indices[45] = 7;
		indices[46] = 9;
		indices[47] = 8;
		indices[48] = 22;
		indices[49] = 26;
		// Group 16 (22, 26, 39) is the first to name an entry above 26. Entry 39 starts at
		// coefficients[195], the entry whose first float is 123.4681.
		indices[50] = 39;
		indices[51] = 13;
		indices[52] = 10;
		indices[53] = 11;
		indices[54] = 5;
		indices[55] = 7;
		indices[56] = 6;
		indices[57] = 20;
		indices[58] = 22;
		indices[59] = 38;
		indices[60] = 10;
		indices[61] = 8;
		indices[62] = 9;
		indices[63] = 18;
		indices[64] = 20;
		indices[65] = 37;
		indices[66] = 8;
		indices[67] = 6;
		indices[68] = 7;
		indices[69] = 3;
		indices[70] = 5;
		indices[71] = 4;
		indices[72] = 16;
		indices[73] = 18;
		indices[74] = 36;
		indices[75] = 39;
		indices[76] = 38;
		indices[77] = 22;
		indices[78] = 6;
		indices[79] = 4;
		indices[80] = 5;
		indices[81] = 15;
		indices[82] = 16;
		indices[83] = 35;
		// indices[86] is never assigned and keeps its default 0. Group 28 is therefore 2, 3, 0,
		// and its last entry is read from coefficients[0] to coefficients[4].
		indices[84] = 2;
		indices[85] = 3;
		indices[87] = 38;
		indices[88] = 37;
		indices[89] = 20;
		indices[90] = 13;
		indices[91] = 15;
		indices[92] = 34;
		// indices[94] is skipped, so group 31 is 4, 0, 3. The zero in the middle comes from the
		// array default, not from an assignment.
		indices[93] = 4;
		indices[95] = 3;
		indices[96] = 37;
		indices[97] = 36;
		indices[98] = 18;
		indices[99] = 10;
		indices[100] = 13;
		indices[101] = 33;
		indices[102] = 8;
		indices[103] = 10;
		indices[104] = 32;
		indices[105] = 36;
		indices[106] = 35;
		indices[107] = 16;
		// indices[108] is left at 0, so group 36 reads as 0, 1, 2, the first three entries of
		// coefficients in order.
		indices[109] = 1;
		indices[110] = 2;
		indices[111] = 6;
		indices[112] = 8;
		indices[113] = 31;
		indices[114] = 35;
		indices[115] = 34;
		indices[116] = 15;
		indices[117] = 4;
		indices[118] = 6;
		indices[119] = 30;
		indices[120] = 38;
		indices[121] = 39;
		indices[122] = 50;
		indices[123] = 34;
		indices[124] = 33;
		indices[125] = 13;
		// The unassigned indices[126] makes group 42 read 0, 4, 29. It mixes entries from the
		// start of the table with entry 29, whose floats begin at offset 145.
		indices[127] = 4;
		indices[128] = 29;
		indices[129] = 33;
		indices[130] = 32;
		indices[131] = 10;
		indices[132] = 32;
		indices[133] = 31;
		indices[134] = 8;
		indices[135] = 37;
		indices[136] = 38;
		indices[137] = 50;
		// Group 46 is 1, 0, 27, with its middle 0 again coming from the default value of the
		// unassigned indices[139].
		indices[138] = 1;
		indices[140] = 27;
		indices[141] = 31;
		indices[142] = 30;
		indices[143] = 6;
		indices[144] = 30;
		indices[145] = 29;
		indices[146] = 4;
		// Group 49 ends in the unassigned indices[149], giving 29, 27, 0.
		indices[147] = 29;
		indices[148] = 27;
		indices[150] = 36;
		indices[151] = 37;
		indices[152] = 49;
		indices[153] = 27;
		indices[154] = 28;
		indices[155] = 1;
		indices[156] = 50;
		indices[157] = 49;
		indices[158] = 37;
		indices[159] = 35;
		indices[160] = 36;
		indices[161] = 48;
		indices[162] = 34;
		indices[163] = 35;
		indices[164] = 47;
		indices[165] = 28;
		indices[166] = 27;
		indices[167] = 40;
		indices[168] = 49;
		indices[169] = 48;
		indices[170] = 36;
		indices[171] = 33;
		indices[172] = 34;
		indices[173] = 46;
		indices[174] = 27;
		indices[175] = 29;
		indices[176] = 41;
		indices[177] = 29;
		indices[178] = 30;
		indices[179] = 42;
		indices[180] = 30;
		indices[181] = 31;
		indices[182] = 43;
		indices[183] = 31;
		indices[184] = 32;
		indices[185] = 44;
		indices[186] = 32;
		indices[187] = 33;
		indices[188] = 45;
		indices[189] = 48;
		indices[190] = 47;
		indices[191] = 35;
		// Group 64 (49, 50, 61) reaches entry 61, which starts at coefficients[305] with first
		// float 92.4553.
		indices[192] = 49;
		indices[193] = 50;
		indices[194] = 61;
		indices[195] = 41;
		indices[196] = 40;
		indices[197] = 27;
		indices[198] = 42;
		indices[199] = 41;
		indices[200] = 29;
		indices[201] = 47;
		indices[202] = 46;
		indices[203] = 34;
		indices[204] = 43;
		indices[205] = 42;
		indices[206] = 30;
		indices[207] = 44;
		indices[208] = 43;
		indices[209] = 31;
		indices[210] = 46;
		indices[211] = 45;
		indices[212] = 33;
		indices[213] = 45;
		indices[214] = 44;
		indices[215] = 32;
		indices[216] = 48;
		indices[217] = 49;
		indices[218] = 60;
		indices[219] = 61;
		indices[220] = 60;
		indices[221] = 49;
		indices[222] = 40;
		indices[223] = 41;
		indices[224] = 51;
		indices[225] = 47;
		indices[226] = 48;
		indices[227] = 59;
		indices[228] = 51;
		indices[229] = 52;
		indices[230] = 40;
		indices[231] = 41;
		indices[232] = 42;
		indices[233] = 53;
		indices[234] = 60;
		indices[235] = 59;
		indices[236] = 48;
		indices[237] = 60;
		indices[238] = 61;
		// Group 79 (60, 61, 70) shares 60 and 61 with group 73 just before it. Entry 70 begins at
		// coefficients[350].
		indices[239] = 70;
		indices[240] = 46;
		indices[241] = 47;
		indices[242] = 58;
		indices[243] = 42;
		indices[244] = 43;
		indices[245] = 54;
		indices[246] = 53;
		indices[247] = 51;
		indices[248] = 41;
		indices[249] = 43;
		indices[250] = 44;
		indices[251] = 55;
		indices[252] = 45;
		indices[253] = 46;
		indices[254] = 57;
		indices[255] = 44;
		indices[256] = 45;
		indices[257] = 56;
		indices[258] = 59;
		indices[259] = 58;
		indices[260] = 47;
		indices[261] = 59;
		indices[262] = 60;
		indices[263] = 70;
		indices[264] = 54;
		indices[265] = 53;
		indices[266] = 42;
		indices[267] = 52;
		indices[268] = 51;
		indices[269] = 62;
		indices[270] = 55;
		indices[271] = 54;
		indices[272] = 43;
		indices[273] = 58;
		indices[274] = 57;
		indices[275] = 46;
		indices[276] = 56;
		indices[277] = 55;
		indices[278] = 44;
		indices[279] = 57;
		indices[280] = 56;
		indices[281] = 45;
		indices[282] = 70;
		indices[283] = 69;
		indices[284] = 59;
		indices[285] = 51;
		indices[286] = 53;
		indices[287] = 63;
		indices[288] = 58;
		indices[289] = 59;
		indices[290] = 69;
		indices[291] = 63;
		indices[292] = 62;
		indices[293] = 51;
		indices[294] = 69;
		indices[295] = 70;
		indices[296] = 79;
		indices[297] = 53;
		indices[298] = 54;
		indices[299] = 64;
		indices[300] = 57;
		indices[301] = 58;
		indices[302] = 68;
		indices[303] = 54;
		indices[304] = 55;
		indices[305] = 65;
		indices[306] = 69;
		indices[307] = 68;
		indices[308] = 58;
		indices[309] = 64;
		indices[310] = 63;
		indices[311] = 53;
		indices[312] = 56;
		indices[313] = 57;
		indices[314] = 67;
		indices[315] = 55;
		indices[316] = 56;
		indices[317] = 66;
		indices[318] = 79;
		indices[319] = 78;
		indices[320] = 69;
		indices[321] = 71;
		indices[322] = 72;
		indices[323] = 62;
		indices[324] = 62;
		indices[325] = 63;
		indices[326] = 71;
		indices[327] = 65;
		indices[328] = 64;
		indices[329] = 54;
		indices[330] = 68;
		indices[331] = 67;
		indices[332] = 57;
		// Group 111 (87, 78, 79) lists a larger entry first. Values within a group are not sorted,
		// so any code that depends on their order must read them as stored.
		indices[333] = 87;
		indices[334] = 78;
		indices[335] = 79;
		indices[336] = 68;
		indices[337] = 69;
		indices[338] = 78;
		indices[339] = 66;
		indices[340] = 65;
		indices[341] = 55;
		indices[342] = 67;
		indices[343] = 66;
		indices[344] = 56;
		indices[345] = 63;
		indices[346] = 64;
		indices[347] = 73;
		indices[348] = 80;
		indices[349] = 81;
		indices[350] = 72;
		indices[351] = 72;
		indices[352] = 71;
		indices[353] = 80;
		indices[354] = 73;
		indices[355] = 71;
		indices[356] = 63;
		indices[357] = 78;
		indices[358] = 77;
		indices[359] = 68;
		indices[360] = 67;
		indices[361] = 68;
		indices[362] = 77;
		indices[363] = 77;
		indices[364] = 78;
		indices[365] = 87;
		indices[366] = 64;
		indices[367] = 65;
		indices[368] = 74;
		indices[369] = 66;
		indices[370] = 67;
		indices[371] = 76;
		indices[372] = 65;
		indices[373] = 66;
		indices[374] = 75;
		indices[375] = 74;
		indices[376] = 73;
		indices[377] = 64;
		indices[378] = 77;
		indices[379] = 76;
		indices[380] = 67;
		indices[381] = 86;
		indices[382] = 87;
		indices[383] = 93;
		indices[384] = 87;
		indices[385] = 86;
		indices[386] = 77;
		indices[387] = 82;
		indices[388] = 80;
		indices[389] = 71;
		indices[390] = 75;
		indices[391] = 74;
		indices[392] = 65;
		indices[393] = 71;
		indices[394] = 73;
		indices[395] = 82;
		indices[396] = 76;
		indices[397] = 75;
		indices[398] = 66;
		indices[399] = 88;
		indices[400] = 81;
		indices[401] = 80;
		indices[402] = 76;
		indices[403] = 77;
		indices[404] = 86;
		indices[405] = 73;
		indices[406] = 74;
		indices[407] = 83;
		// Group 137 (92, 93, 98) uses entry 98, the largest number in the table. Its floats are
		// coefficients[490] to coefficients[494], the last five of the 495. Raising any value past
		// 98 needs another entry appended to coefficients.
		indices[408] = 93;
		indices[409] = 92;
		indices[410] = 86;
		indices[411] = 92;
		indices[412] = 93;
		indices[413] = 98;
		indices[414] = 83;
		indices[415] = 82;
		indices[416] = 73;
		indices[417] = 80;
		indices[418] = 82;
		indices[419] = 88;
		indices[420] = 75;
		indices[421] = 76;
		indices[422] = 85;
		indices[423] = 86;
		indices[424] = 85;
		indices[425] = 76;
		indices[426] = 74;
		indices[427] = 75;
		indices[428] = 84;
		indices[429] = 84;
		indices[430] = 83;
		indices[431] = 74;
		indices[432] = 81;
		indices[433] = 88;
		indices[434] = 94;
		indices[435] = 85;
		indices[436] = 86;
		indices[437] = 92;
		indices[438] = 85;
		indices[439] = 84;
		indices[440] = 75;
		indices[441] = 82;
		indices[442] = 83;
		indices[443] = 89;
		indices[444] = 89;
		indices[445] = 88;
		indices[446] = 82;
		indices[447] = 91;
		indices[448] = 92;
		indices[449] = 98;
		indices[450] = 92;
		indices[451] = 91;
		indices[452] = 85;
		indices[453] = 84;
		indices[454] = 85;
		indices[455] = 91;
		indices[456] = 83;
		indices[457] = 84;
		indices[458] = 90;
		indices[459] = 90;
		indices[460] = 89;
		indices[461] = 83;
		indices[462] = 91;
		indices[463] = 90;
		indices[464] = 84;
		// Groups 155 to 161 stay among entries 88 to 98, the last rows of coefficients.
		indices[465] = 98;
		indices[466] = 97;
		indices[467] = 91;
		indices[468] = 88;
		indices[469] = 89;
		indices[470] = 95;
		indices[471] = 95;
		indices[472] = 94;
		indices[473] = 88;
		indices[474] = 95;
		indices[475] = 89;
		indices[476] = 90;
		indices[477] = 96;
		indices[478] = 90;
		indices[479] = 91;
		indices[480] = 91;
		indices[481] = 97;
		indices[482] = 96;
		// Final group 161 is 90, 96, 95 and fills slots 483 to 485. Slot 485 is the last of the
		// 486, so adding a group means enlarging the array declared above this block.
		indices[483] = 90;
		indices[484] = 96;
		indices[485] = 95;
	}
	// Five floats per entry
	public static final float coefficients[] = {
			-78.3926f, -16.6858f, 7.491f, 0.8974f, 0.2124f,
			-96.1308f, -16.6858f, -6.3325f, 1.006f, 0.2578f,
			-91.1288f, -16.6858f, 17.3763f, 0.9463f, 0.1819f,
			-77.7914f, -16.6858f, 33.5697f, 0.8597f, 0.1368f,
			-64.8906f, -16.6858f, 17.6478f, 0.8178f, 0.1811f,
			-64.7467f, -16.6858f, 46.4377f, 0.786f, 0.1046f,
			-51.7344f, -16.6858f, 25.1289f, 0.7467f, 0.1597f,
			-51.715f, -16.6858f, 56.7105f, 0.7206f, 0.0809f,
			-38.6836f, -16.6858f, 30.7619f, 0.6807f, 0.1443f,
			-38.6833f, -16.6858f, 64.9676f, 0.6605f, 0.0629f,
			-25.6516f, -16.6858f, 35.3689f, 0.6179f, 0.1321f,
			-25.6516f, -16.6858f, 71.6735f, 0.6042f, 0.0491f,
			0.4117f, -16.6858f, 81.8442f, 0.4984f, 0.0291f,
			0.4117f, -16.6858f, 42.0026f, 0.4982f, 0.1154f,
			26.4751f, -16.6858f, 88.8269f, 0.3981f, 0.0162f,
			26.4751f, -16.6858f, 46.2979f, 0.383f, 0.1049f,
			45.3586f, -16.6858f, 47.7976f, 0.3009f, 0.1007f,
			45.3586f, -16.6858f, 91.3192f, 0.3268f, 0.0113f,
			63.8365f, -16.6858f, 48.926f, 0.2213f, 0.0973f,
			63.8365f, -16.6858f, 93.2433f, 0.2579f, 0.0072f,
			76.1113f, -16.6858f, 49.7376f, 0.1694f, 0.0971f,
			76.1113f, -16.6858f, 94.6728f, 0.2124f, 0.0047f,
			86.8024f, -16.6858f, 50.268f, 0.1198f, 0.0939f,
			86.8024f, -16.6858f, 95.6812f, 0.1737f, 0.0027f,
			110.2048f, -16.6858f, 96.3419f, 0.0871f, 0.0006f,
			138.9292f, -16.6858f, 96.9732f, -0.0213f, -0.0021f,
			126.2186f, -16.6858f, 37.154f, -0.0477f, 0.1239f,
			-80.4425f, -16.6858f, -14.7405f, 0.9364f, 0.2905f,
			-95.2551f, -16.6858f, -18.1393f, 1.0173f, 0.3038f,
			-66.2121f, -16.6858f, -10.3669f, 0.8564f, 0.274f,
			-52.4373f, -16.6858f, -6.1573f, 0.7796f, 0.2586f,
			-38.991f, -16.6858f, -2.8286f, 0.7062f, 0.2468f,
			-25.758f, -16.6858f, -0.4653f, 0.6354f, 0.2387f,
			0.4092f, -16.6858f, 1.9933f, 0.4978f, 0.2304f,
			26.4751f, -16.6858f, 3.1117f, 0.3623f, 0.2266f,
			45.3618f, -16.6858f, 3.4701f, 0.2648f, 0.2243f,
			63.8604f, -16.6858f, 3.7115f, 0.1703f, 0.2222f,
			76.2935f, -16.6858f, 3.853f, 0.1149f, 0.2263f,
			92.8167f, -16.6858f, 3.9167f, 0.0671f, 0.2242f,
			123.4681f, -16.6858f, 3.377f, -0.0428f, 0.2272f,
			-90.4755f, -16.6858f, -38.0702f, 1.0102f, 0.3891f,
			-68.9972f, -16.6858f, -32.5296f, 0.8942f, 0.365f,
			-54.3549f, -16.6858f, -31.1883f, 0.8129f, 0.359f,
			-40.1888f, -16.6858f, -30.1373f, 0.7329f, 0.3543f,
			-26.4011f, -16.6858f, -29.4725f, 0.6539f, 0.3514f,
			0.3306f, -16.6858f, -28.927f, 0.4975f, 0.3489f,
			26.5013f, -16.6858f, -28.6686f, 0.3417f, 0.3478f,
			45.4959f, -16.6858f, -28.6074f, 0.2302f, 0.3457f,
			64.5248f, -16.6858f, -28.5824f, 0.1337f, 0.3454f,
			84.5936f, -16.6858f, -28.5786f, 0.0755f, 0.3504f,
			111.51f, -16.6858f, -29.093f, -0.0222f, 0.356f,
			-73.6118f, -16.6858f, -52.9492f, 0.937f, 0.4679f,
			-90.9682f, -16.6858f, -53.2547f, 1.0258f, 0.4697f,
			-57.3545f, -16.6858f, -52.6862f, 0.8486f, 0.4665f,
			-42.0645f, -16.6858f, -52.5191f, 0.7605f, 0.4656f,
			-27.4532f, -16.6858f, -52.4297f, 0.6727f, 0.4651f,
			0.1675f, -16.6858f, -52.3388f, 0.4972f, 0.4645f,
			26.5763f, -16.6858f, -52.3123f, 0.3219f, 0.4644f,
			45.794f, -16.6858f, -52.3119f, 0.1994f, 0.4623f,
			67.0684f, -16.6858f, -52.3119f, 0.0978f, 0.4654f,
			92.4553f, -16.6858f, -52.3119f, 0.0286f, 0.471f,
			110.0651f, -16.6858f, -52.3119f, -0.016f, 0.4782f,
			-85.8514f, -16.6858f, -70.6051f, 1.0065f, 0.5779f,
			-61.2675f, -16.6858f, -70.6675f, 0.8853f, 0.5772f,
			-44.073f, -16.6858f, -70.6554f, 0.7882f, 0.5771f,
			-28.5486f, -16.6858f, -70.6477f, 0.6911f, 0.5771f,
			-0.0066f, -16.6858f, -70.644f, 0.4969f, 0.577f,
			26.6611f, -16.6858f, -70.644f, 0.3028f, 0.577f,
			46.7988f, -16.6858f, -70.644f, 0.172f, 0.5757f,
			72.3182f, -16.6858f, -70.644f, 0.0645f, 0.5838f,
			104.0483f, -16.6858f, -70.644f, -0.0154f, 0.5937f,
			-69.1907f, -16.6858f, -85.486f, 0.922f, 0.6876f,
			-94.9262f, -16.6858f, -85.4861f, 1.0283f, 0.6876f,
			-47.2315f, -16.6858f, -85.486f, 0.8156f, 0.6876f,
			-29.5257f, -16.6858f, -85.486f, 0.7093f, 0.6876f,
			-0.1486f, -16.6858f, -85.486f, 0.4966f, 0.6876f,
			26.731f, -16.6858f, -85.486f, 0.284f, 0.6876f,
			48.6859f, -16.6858f, -85.486f, 0.1455f, 0.6903f,
			79.7193f, -16.6858f, -85.486f, 0.031f, 0.7018f,
			102.5149f, -16.6858f, -85.486f, -0.0173f, 0.6923f,
			-80.3013f, -16.6858f, -98.0627f, 0.959f, 0.7993f,
			-105.2855f, -16.6858f, -106.9962f, 1.0121f, 0.9042f,
			-51.445f, -16.6858f, -98.0627f, 0.8433f, 0.7993f,
			-30.8116f, -16.6858f, -98.0627f, 0.7277f, 0.7993f,
			-0.2469f, -16.6858f, -98.0627f, 0.4963f, 0.7993f,
			28.1919f, -16.6858f, -98.0627f, 0.265f, 0.7993f,
			54.826f, -16.6858f, -98.0627f, 0.121f, 0.808f,
			100.5424f, -16.6858f, -98.0627f, -0.0152f, 0.8282f,
			-55.0037f, -16.6858f, -109.2456f, 0.8724f, 0.9165f,
			-31.8599f, -16.6858f, -109.2456f, 0.747f, 0.9165f,
			-0.3028f, -16.6858f, -109.2456f, 0.496f, 0.9165f,
			31.647f, -16.6858f, -109.2456f, 0.2451f, 0.9165f,
			69.0414f, -16.6858f, -109.2456f, 0.0967f, 0.9287f,
			98.8401f, -16.6858f, -109.2456f, 0.0272f, 0.938f,
			-56.4332f, -16.6858f, -119.7222f, 0.9045f, 1.0458f,
			-32.2493f, -16.6858f, -119.7222f, 0.7683f, 1.0458f,
			-0.3208f, -16.6858f, -119.7222f, 0.4957f, 1.0458f,
			33.2343f, -16.6858f, -119.7222f, 0.2231f, 1.0458f,
			87.6125f, -16.6858f, -119.7222f, 0.0671f, 1.0588f,

	};
}
