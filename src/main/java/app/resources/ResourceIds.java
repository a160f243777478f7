/*
 * Holds static data and no behaviour: first a run of named int constants, then a run of named int
 * arrays, all public, static and final, read directly by name from elsewhere. No code here
 * computes, checks or links a constant to an array, so any pairing between the two runs is left to
 * the callers. The int constants are compile-time constants that the Java compiler copies into
 * each class using them, while the arrays are fetched at run time, so an edited constant reaches
 * only callers that are recompiled. No initialiser refers to another field, so declaration order
 * never changes a value.
 */
package app.resources;

/**
 * Styleable attribute arrays and the indices of entries within them.
 */
public final class ResourceIds {

    // Attribute indices.
    public static final int ID_A0 = 6;
    /**
     * ID_A1 and ID_A8 share 29, and the names ending in 1 and 8 keep equal values letter by letter
     * from A through I (ID_I1 and ID_I8 are both 37) and for every lowercase letter, from ID_a1
     * and ID_a8 at 3 to ID_z1 and ID_z8 at 28. They part at J, where ID_J1 is 39 and ID_J8 is 38,
     * so neither set can be derived from the other.
     */
    public final static int ID_A1 = 29;
    public final static int ID_A2 = 20;
    /**
     * ID_A4 and ID_A5 are both 3, as ID_B4 and ID_B5 are both 4, and many names hold 0. A value
     * therefore never tells which constant it came from, and a switch using two equal constants as
     * case labels would not compile, since Java rejects duplicate case constants.
     */
    public final static int ID_A4 = 3;
    public final static int ID_A5 = 3;
    public final static int ID_A7 = 21;
    public final static int ID_A8 = 29;
    public final static int ID_B0 = 7;
    public final static int ID_B1 = 30;
    public final static int ID_B2 = 21;
    public final static int ID_B4 = 4;
    public final static int ID_B5 = 4;
    public final static int ID_B6 = 2;
    public final static int ID_B7 = 22;
    public final static int ID_B8 = 30;
    public final static int ID_C0 = 8;
    public final static int ID_C1 = 31;
    public final static int ID_C2 = 22;
    public final static int ID_C4 = 5;
    public final static int ID_C6 = 3;
    public final static int ID_C7 = 23;
    public final static int ID_C8 = 31;
    public final static int ID_D0 = 9;
    public final static int ID_D1 = 32;
    public final static int ID_D2 = 23;
    public final static int ID_D4 = 7;
    public final static int ID_D6 = 4;
    public final static int ID_D7 = 24;
    public final static int ID_D8 = 32;
    public final static int ID_E0 = 10;
    public final static int ID_E1 = 33;
    public final static int ID_E4 = 8;
    public final static int ID_E6 = 5;
    public final static int ID_E7 = 25;
    public final static int ID_E8 = 33;
    public final static int ID_F0 = 11;
    public final static int ID_F1 = 34;
    /**
     * ID_F2 drops back to 0 right after ID_D2 at 23, and ID_G2 follows at 1, so the alphabetical
     * order of the names does not give the numeric order of their values.
     */
    public final static int ID_F2 = 0;
    public final static int ID_F4 = 9;
    public final static int ID_F6 = 6;
    public final static int ID_F7 = 26;
    public final static int ID_F8 = 34;
    /**
     * The names with a bare letter run one per letter from ID_G at 0 to ID_Z at 19; the lowercase
     * ones restart twice, ID_l at 0 to ID_t at 8, then ID_w at 0 to ID_y at 2. A value such as 5
     * is thus held by both ID_L and ID_q.
     */
    public final static int ID_G = 0;
    public final static int ID_G0 = 12;
    public final static int ID_G1 = 35;
    public final static int ID_G2 = 1;
    public final static int ID_G4 = 10;
    public final static int ID_G8 = 35;
    public final static int ID_H = 1;
    public final static int ID_H0 = 13;
    public final static int ID_H1 = 36;
    /**
     * From ID_H7 at 0 the names ending in 7 rise one per letter to ID_R7 at 10, then ID_S7 is 12
     * and ID_T7 is 14, so no uppercase name ending in 7 holds 11 or 13; code that assumes a run
     * without holes, for instance by taking the highest value as a count, would be off for this
     * set.
     */
    public final static int ID_H7 = 0;
    public final static int ID_H8 = 36;
    public final static int ID_I = 2;
    public final static int ID_I0 = 14;
    public final static int ID_I1 = 37;
    public final static int ID_I4 = 0;
    public final static int ID_I7 = 1;
    public final static int ID_I8 = 37;
    public final static int ID_J = 3;
    public final static int ID_J0 = 15;
    /**
     * ID_J1 at 39 comes right after ID_I1 at 37; no name ending in 1 holds 38, and from here
     * through ID_L1 at 41 each uppercase name ending in 1 sits one above its partner ending in 8,
     * as ID_K1 at 40 against ID_K8 at 39 shows.
     */
    public final static int ID_J1 = 39;
    public final static int ID_J4 = 1;
    public final static int ID_J6 = 0;
    public final static int ID_J7 = 2;
    public final static int ID_J8 = 38;
    public final static int ID_K = 4;
    public final static int ID_K0 = 16;
    public final static int ID_K1 = 40;
    public final static int ID_K4 = 2;
    public final static int ID_K6 = 1;
    public final static int ID_K7 = 3;
    public final static int ID_K8 = 39;
    public final static int ID_L = 5;
    public final static int ID_L0 = 17;
    public final static int ID_L1 = 41;
    public final static int ID_L4 = 3;
    public final static int ID_L6 = 2;
    public final static int ID_L7 = 4;
    public final static int ID_L8 = 40;
    public final static int ID_M = 6;
    public final static int ID_M0 = 18;
    public final static int ID_M4 = 4;
    public final static int ID_M6 = 3;
    public final static int ID_M7 = 5;
    public final static int ID_M8 = 41;
    public final static int ID_N = 7;
    public final static int ID_N0 = 19;
    /**
     * ID_N1 opens a separate low run right after ID_L1 reached 41: ID_N1 to ID_T1 hold 0 to 6, and
     * ID_V1, ID_W1 and ID_X1 restart at 0, 1 and 2, with ID_Z1 at 0 as well, so three names ending
     * in 1 hold 0.
     */
    public final static int ID_N1 = 0;
    public final static int ID_N4 = 5;
    public final static int ID_N6 = 4;
    public final static int ID_N7 = 6;
    /**
     * ID_N8 continues the names ending in 8 at 42 after ID_M8 at 41 and climbs one per letter to
     * ID_Z8 at 54; ID_a9 to ID_g9 carry the same climb on from 55 to 61, so the rising sequence
     * crosses from the 8 suffix into the 9 suffix.
     */
    public final static int ID_N8 = 42;
    public final static int ID_O = 8;
    public final static int ID_O0 = 20;
    public final static int ID_O1 = 1;
    public final static int ID_O4 = 6;
    public final static int ID_O6 = 5;
    public final static int ID_O7 = 7;
    public final static int ID_O8 = 43;
    public final static int ID_P = 9;
    public final static int ID_P0 = 21;
    public final static int ID_P1 = 2;
    public final static int ID_P4 = 7;
    public final static int ID_P6 = 6;
    public final static int ID_P7 = 8;
    public final static int ID_P8 = 44;
    public final static int ID_Q = 10;
    /**
     * ID_Q0 is 23 although ID_P0 just above is 21: the uppercase names ending in 0 rise by one
     * from ID_A0 at 6 to ID_P0 and then skip 22, which among the names ending in 0 only ID_c0
     * holds.
     */
    public final static int ID_Q0 = 23;
    public final static int ID_Q1 = 3;
    /**
     * ID_Q3 to ID_W3 run 0 to 6; ID_Y3 and ID_Z3 restart at 0 and 1, and ID_a3 then resumes at 3,
     * leaving 2 out at that point.
     */
    public final static int ID_Q3 = 0;
    public final static int ID_Q4 = 8;
    public final static int ID_Q6 = 7;
    public final static int ID_Q7 = 9;
    public final static int ID_Q8 = 45;
    public final static int ID_R = 11;
    public final static int ID_R1 = 4;
    public final static int ID_R3 = 1;
    public final static int ID_R4 = 9;
    public final static int ID_R6 = 8;
    public final static int ID_R7 = 10;
    public final static int ID_R8 = 46;
    public final static int ID_S = 12;
    public final static int ID_S1 = 5;
    public final static int ID_S3 = 2;
    public final static int ID_S6 = 9;
    public final static int ID_S7 = 12;
    public final static int ID_S8 = 47;
    public final static int ID_T = 13;
    public final static int ID_T1 = 6;
    public final static int ID_T3 = 3;
    public final static int ID_T7 = 14;
    public final static int ID_T8 = 48;
    public final static int ID_U = 14;
    public final static int ID_U2 = 0;
    public final static int ID_U3 = 4;
    /**
     * ID_U4 restarts the names ending in 4 at 0 and ID_U4 to ID_Y4 count up to 4, but ID_Z4 is 6,
     * not 5; the same suffix also jumps from ID_o4 at 16 to ID_p4 at 19 and from ID_C4 at 5 to
     * ID_D4 at 7.
     */
    public final static int ID_U4 = 0;
    public final static int ID_U8 = 49;
    public final static int ID_V = 15;
    public final static int ID_V0 = 0;
    public final static int ID_V1 = 0;
    public final static int ID_V2 = 1;
    public final static int ID_V3 = 5;
    public final static int ID_V4 = 1;
    /**
     * The names ending in 5 come in short runs that begin low: ID_V5 and ID_Z5 are 0, ID_A5 and
     * ID_B5 are 3 and 4, ID_a5 to ID_d5 are 7 to 10, and pairs and triples such as ID_h5 with
     * ID_i5, or ID_x5 to ID_z5, begin again at 0.
     */
    public final static int ID_V5 = 0;
    public final static int ID_V7 = 0;
    public final static int ID_V8 = 50;
    public final static int ID_W = 16;
    public final static int ID_W1 = 1;
    public final static int ID_W3 = 6;
    public final static int ID_W4 = 2;
    public final static int ID_W8 = 51;
    public final static int ID_X = 17;
    public final static int ID_X1 = 2;
    public final static int ID_X2 = 0;
    public final static int ID_X4 = 3;
    public final static int ID_X7 = 0;
    public final static int ID_X8 = 52;
    public final static int ID_Y = 18;
    public final static int ID_Y0 = 0;
    public final static int ID_Y2 = 1;
    public final static int ID_Y3 = 0;
    public final static int ID_Y4 = 4;
    public final static int ID_Y7 = 1;
    public final static int ID_Y8 = 53;
    public final static int ID_Z = 19;
    public final static int ID_Z0 = 1;
    public final static int ID_Z1 = 0;
    public final static int ID_Z2 = 2;
    public final static int ID_Z3 = 1;
    public final static int ID_Z4 = 6;
    public final static int ID_Z5 = 0;
    public final static int ID_Z7 = 2;
    public final static int ID_Z8 = 54;
    public final static int ID_a0 = 20;
    public final static int ID_a1 = 3;
    /**
     * ID_a2 is 1 though ID_Z2 before it is 2; the names ending in 2 overlap rather than continue
     * each other, as ID_X2 to ID_Z2 hold 0 to 2, ID_a2 holds 1, ID_c2 to ID_e2 hold 0 to 2 again,
     * and ID_g2 starts a longer run from 0.
     */
    public final static int ID_a2 = 1;
    public final static int ID_a3 = 3;
    public final static int ID_a4 = 2;
    public final static int ID_a5 = 7;
    /**
     * ID_a8 at 3 starts the lowercase names ending in 8, whose values match the lowercase names
     * ending in 1 one for one; the uppercase ones from ID_A8 at 29 pick up right after ID_z8 at
     * 28.
     */
    public final static int ID_a8 = 3;
    public final static int ID_a9 = 55;
    public final static int ID_b0 = 21;
    public final static int ID_b1 = 4;
    public final static int ID_b3 = 4;
    public final static int ID_b4 = 3;
    public final static int ID_b5 = 8;
    public final static int ID_b7 = 0;
    public final static int ID_b8 = 4;
    public final static int ID_b9 = 56;
    public final static int ID_c0 = 22;
    public final static int ID_c1 = 5;
    public final static int ID_c2 = 0;
    public final static int ID_c3 = 5;
    public final static int ID_c4 = 4;
    public final static int ID_c5 = 9;
    public final static int ID_c6 = 0;
    public final static int ID_c7 = 1;
    public final static int ID_c8 = 5;
    public final static int ID_c9 = 57;
    public final static int ID_d0 = 23;
    public final static int ID_d1 = 6;
    public final static int ID_d2 = 1;
    public final static int ID_d3 = 6;
    public final static int ID_d4 = 5;
    public final static int ID_d5 = 10;
    public final static int ID_d7 = 2;
    public final static int ID_d8 = 6;
    public final static int ID_d9 = 58;
    public final static int ID_e0 = 24;
    public final static int ID_e1 = 7;
    public final static int ID_e2 = 2;
    public final static int ID_e3 = 7;
    public final static int ID_e4 = 6;
    public final static int ID_e8 = 7;
    public final static int ID_e9 = 59;
    public final static int ID_f0 = 25;
    public final static int ID_f1 = 8;
    public final static int ID_f3 = 8;
    public final static int ID_f4 = 7;
    public final static int ID_f7 = 0;
    public final static int ID_f8 = 8;
    public final static int ID_f9 = 60;
    public final static int ID_g0 = 26;
    public final static int ID_g1 = 9;
    public final static int ID_g2 = 0;
    public final static int ID_g3 = 9;
    public final static int ID_g4 = 8;
    public final static int ID_g6 = 0;
    public final static int ID_g7 = 1;
    public final static int ID_g8 = 9;
    public final static int ID_g9 = 61;
    public final static int ID_h1 = 10;
    public final static int ID_h2 = 1;
    public final static int ID_h3 = 10;
    public final static int ID_h4 = 9;
    public final static int ID_h5 = 0;
    public final static int ID_h6 = 1;
    public final static int ID_h7 = 2;
    public final static int ID_h8 = 10;
    /**
     * ID_h9 is 64 although ID_g9 is 61, so 62 and 63 belong to no name in the class; ID_i9 to
     * ID_q9 then rise by one to 73, the largest constant here. Used as a position into an array,
     * 73 would need an array of at least 74 entries.
     */
    public final static int ID_h9 = 64;
    public final static int ID_i0 = 1;
    public final static int ID_i1 = 11;
    public final static int ID_i2 = 2;
    public final static int ID_i3 = 11;
    public final static int ID_i4 = 10;
    public final static int ID_i5 = 1;
    public final static int ID_i6 = 2;
    public final static int ID_i7 = 3;
    public final static int ID_i8 = 11;
    public final static int ID_i9 = 65;
    public final static int ID_j0 = 2;
    public final static int ID_j1 = 12;
    public final static int ID_j2 = 3;
    public final static int ID_j3 = 12;
    public final static int ID_j4 = 11;
    public final static int ID_j6 = 3;
    public final static int ID_j7 = 4;
    public final static int ID_j8 = 12;
    public final static int ID_j9 = 66;
    public final static int ID_k0 = 3;
    public final static int ID_k1 = 13;
    public final static int ID_k2 = 4;
    /**
     * ID_k3 is 15 after ID_j3 at 12, so no name ending in 3 holds 13 or 14; ID_l3 follows at 16,
     * and after it ID_n3 and ID_p3 fall back to 0.
     */
    public final static int ID_k3 = 15;
    public final static int ID_k4 = 12;
    public final static int ID_k5 = 0;
    public final static int ID_k6 = 4;
    public final static int ID_k7 = 5;
    public final static int ID_k8 = 13;
    public final static int ID_k9 = 67;
    public final static int ID_l = 0;
    public final static int ID_l0 = 4;
    public final static int ID_l1 = 14;
    public final static int ID_l2 = 5;
    public final static int ID_l3 = 16;
    public final static int ID_l4 = 13;
    public final static int ID_l5 = 1;
    public final static int ID_l6 = 5;
    public final static int ID_l7 = 6;
    public final static int ID_l8 = 14;
    public final static int ID_l9 = 68;
    public final static int ID_m = 1;
    public final static int ID_m0 = 5;
    public final static int ID_m1 = 15;
    public final static int ID_m2 = 6;
    public final static int ID_m4 = 14;
    public final static int ID_m6 = 6;
    public final static int ID_m7 = 7;
    public final static int ID_m8 = 15;
    public final static int ID_m9 = 69;
    public final static int ID_n = 2;
    public final static int ID_n0 = 6;
    public final static int ID_n1 = 16;
    public final static int ID_n2 = 7;
    public final static int ID_n3 = 0;
    public final static int ID_n4 = 15;
    public final static int ID_n6 = 7;
    public final static int ID_n7 = 8;
    public final static int ID_n8 = 16;
    public final static int ID_n9 = 70;
    public final static int ID_o = 3;
    public final static int ID_o0 = 7;
    public final static int ID_o1 = 17;
    public final static int ID_o2 = 8;
    public final static int ID_o4 = 16;
    public final static int ID_o5 = 0;
    public final static int ID_o6 = 8;
    public final static int ID_o7 = 9;
    public final static int ID_o8 = 17;
    public final static int ID_o9 = 71;
    public final static int ID_p = 4;
    public final static int ID_p0 = 8;
    public final static int ID_p1 = 18;
    public final static int ID_p2 = 9;
    public final static int ID_p3 = 0;
    /**
     * ID_p4 is 19 while ID_o4 is 16, so 17 and 18 are skipped; ID_q4 and ID_r4 continue at 20 and
     * 21, then ID_t4 restarts at 0.
     */
    public final static int ID_p4 = 19;
    public final static int ID_p5 = 1;
    public final static int ID_p6 = 9;
    public final static int ID_p7 = 10;
    public final static int ID_p8 = 18;
    public final static int ID_p9 = 72;
    public final static int ID_q = 5;
    public final static int ID_q0 = 9;
    public final static int ID_q1 = 19;
    public final static int ID_q2 = 10;
    public final static int ID_q3 = 1;
    public final static int ID_q4 = 20;
    public final static int ID_q5 = 2;
    public final static int ID_q7 = 11;
    public final static int ID_q8 = 19;
    public final static int ID_q9 = 73;
    public final static int ID_r = 6;
    public final static int ID_r1 = 20;
    public final static int ID_r2 = 11;
    public final static int ID_r4 = 21;
    public final static int ID_r6 = 0;
    public final static int ID_r7 = 12;
    public final static int ID_r8 = 20;
    public final static int ID_s = 7;
    public final static int ID_s1 = 21;
    public final static int ID_s2 = 12;
    public final static int ID_s5 = 0;
    public final static int ID_s6 = 1;
    public final static int ID_s7 = 13;
    public final static int ID_s8 = 21;
    /**
     * ID_s9, ID_t9 and ID_u9 hold 0 to 2, far below the 55 to 73 of the other names ending in 9,
     * so the suffix alone says nothing about a name's range.
     */
    public final static int ID_s9 = 0;
    public final static int ID_t = 8;
    public final static int ID_t1 = 22;
    public final static int ID_t2 = 13;
    public final static int ID_t4 = 0;
    public final static int ID_t5 = 1;
    public final static int ID_t6 = 2;
    public final static int ID_t7 = 14;
    public final static int ID_t8 = 22;
    public final static int ID_t9 = 1;
    public final static int ID_u0 = 0;
    public final static int ID_u1 = 23;
    public final static int ID_u2 = 14;
    public final static int ID_u3 = 0;
    public final static int ID_u4 = 1;
    public final static int ID_u5 = 2;
    public final static int ID_u6 = 3;
    public final static int ID_u7 = 15;
    public final static int ID_u8 = 23;
    public final static int ID_u9 = 2;
    public final static int ID_v0 = 1;
    public final static int ID_v1 = 24;
    public final static int ID_v2 = 15;
    public final static int ID_v3 = 1;
    public final static int ID_v4 = 2;
    public final static int ID_v6 = 4;
    public final static int ID_v7 = 16;
    public final static int ID_v8 = 24;
    /**
     * ID_w shares 0 with ID_l and ID_G; the short lowercase run ID_w to ID_y covers only 0 to 2.
     */
    public final static int ID_w = 0;
    public final static int ID_w0 = 2;
    public final static int ID_w1 = 25;
    public final static int ID_w2 = 16;
    public final static int ID_w3 = 2;
    public final static int ID_w4 = 3;
    public final static int ID_w6 = 5;
    public final static int ID_w7 = 17;
    public final static int ID_w8 = 25;
    public final static int ID_x = 1;
    public final static int ID_x0 = 3;
    public final static int ID_x1 = 26;
    public final static int ID_x2 = 17;
    public final static int ID_x5 = 0;
    public final static int ID_x6 = 6;
    public final static int ID_x7 = 18;
    public final static int ID_x8 = 26;
    public final static int ID_y = 2;
    public final static int ID_y0 = 4;
    public final static int ID_y1 = 27;
    public final static int ID_y2 = 18;
    public final static int ID_y4 = 1;
    public final static int ID_y5 = 1;
    /**
     * ID_y6 is 9 right after ID_x6 at 6, skipping 7 and 8, and ID_z6 follows at 10; 9 is also held
     * by ID_S6 and ID_p6.
     */
    public final static int ID_y6 = 9;
    public final static int ID_y7 = 19;
    public final static int ID_y8 = 27;
    public final static int ID_z0 = 5;
    public final static int ID_z1 = 28;
    public final static int ID_z2 = 19;
    public final static int ID_z4 = 2;
    public final static int ID_z5 = 2;
    public final static int ID_z6 = 10;
    public final static int ID_z7 = 20;
    /**
     * ID_z8 at 28 is the last constant; no name ending in 8 holds 0, 1 or 2, since the lowercase
     * ones start at 3 and the uppercase ones resume at 29 after it.
     */
    public final static int ID_z8 = 28;
    // Attribute arrays.
    public static final int[] IDS_a = new int[]{2130968649, 2130968656, 2130968657, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968953, 2130968975, 2130968976, 2130969008, 2130969129, 2130969137, 2130969143, 2130969144, 2130969148, 2130969167, 2130969190, 2130969318, 2130969471, 2130969528, 2130969535, 2130969536, 2130969659, 2130969663, 2130969800, 2130969814};
    /**
     * IDS_b has one entry, so 0 is its only valid index and reading index 1 throws
     * ArrayIndexOutOfBoundsException. Its value also opens IDS_O2, IDS_K3 and IDS_O5, each a
     * separate array holding its own copy.
     */
    public static final int[] IDS_b = new int[]{16842931};
    /**
     * final on these arrays fixes only the field's reference: an element write such as IDS_c[0] =
     * 0 compiles and is seen by every reader, because all code naming IDS_c reaches the same array
     * object. IDS_c's lone value appears again at index 0 of IDS_T0.
     */
    public static final int[] IDS_c = new int[]{16843071};
    /**
     * IDS_d has length 0, so a loop over it runs zero times and any index, even 0, throws
     * ArrayIndexOutOfBoundsException. IDS_z is built the same way but is a distinct object, so
     * IDS_d == IDS_z is false while Arrays.equals(IDS_d, IDS_z) is true.
     */
    public static final int[] IDS_d = new int[0];
    /**
     * IDS_e holds 6 entries, indices 0 to 5; every value except 2130968810 also appears in IDS_a,
     * and the shared ones keep the same relative order there, 2130968649 before 2130968656 before
     * 2130969129 and so on.
     */
    public static final int[] IDS_e = new int[]{2130968649, 2130968656, 2130968810, 2130969129, 2130969663, 2130969814};
    public static final int[] IDS_f = new int[]{2130969037, 2130969174};
    /**
     * IDS_g puts its one value below 17 million first and then seven values above 2.13 billion in
     * ascending order; IDS_k and IDS_D keep the same layout, so position 0 in each holds the
     * smallest number.
     */
    public static final int[] IDS_g = new int[]{16842994, 2130968724, 2130968727, 2130969307, 2130969308, 2130969466, 2130969602, 2130969610};
    /**
     * IDS_h and IDS_V6 list the same six values in the same order yet are two arrays, so IDS_h ==
     * IDS_V6 is false and a write through one name is not visible through the other.
     */
    public static final int[] IDS_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * IDS_i ends with 16843161, the value that starts IDS_j and makes up all of IDS_W6; in IDS_i
     * it sits at index 1, in IDS_j at index 0.
     */
    public static final int[] IDS_i = new int[]{16842960, 16843161};
    public static final int[] IDS_j = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * IDS_k has 9 entries, indices 0 to 8; 2130969008 at index 3 is also the sole entry of IDS_R2
     * and turns up inside IDS_a, IDS_r0, IDS_S2, IDS_W2 and several later arrays.
     */
    public static final int[] IDS_k = new int[]{16842964, 16843919, 16844096, 2130969008, 2130969038, 2130969296, 2130969297, 2130969298, 2130969649};
    public static final int[] IDS_u = new int[]{2130969640, 2130969641, 2130969645, 2130969646};
    public static final int[] IDS_v = new int[]{2130969292, 2130969293, 2130969294};
    /**
     * IDS_z is the second empty array; for it length - 1 is -1, so code that reads the last
     * element of any of these arrays has to handle a length of 0 first.
     */
    public static final int[] IDS_z = new int[0];
    public static final int[] IDS_A = new int[]{16843033, 2130969628, 2130969797, 2130969798};
    public static final int[] IDS_B = new int[]{16843074, 2130969791, 2130969792, 2130969793};
    /**
     * IDS_C holds seven values, all below 17 million, as IDS_b, IDS_c, IDS_h, IDS_i and IDS_j do;
     * arrays that mix both ranges, such as IDS_D right after, keep the smaller values first.
     */
    public static final int[] IDS_C = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * IDS_D has 22 entries, indices 0 to 21, with 2130968988 at index 6 because six smaller values
     * precede it: 16842804 and 2130968642 to 2130968646.
     */
    public static final int[] IDS_D = new int[]{16842804, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968988, 2130968989, 2130968990, 2130968991, 2130968993, 2130968994, 2130968995, 2130968996, 2130969012, 2130969070, 2130969106, 2130969115, 2130969220, 2130969300, 2130969706, 2130969761};
    /**
     * IDS_E, at 127 entries (indices 0 to 126), is the longest array here, so a hand-counted
     * position is easiest to get wrong in it: 2130968579 sits at index 2, behind the two values
     * below 17 million, and 2130968592 is left out of its otherwise unbroken opening run.
     */
    public static final int[] IDS_E = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968618, 2130968619, 2130968620, 2130968621, 2130968640, 2130968697, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968729, 2130968730, 2130968757, 2130968768, 2130968823, 2130968824, 2130968825, 2130968827, 2130968828, 2130968829, 2130968830, 2130968855, 2130968857, 2130968879, 2130968922, 2130968972, 2130968973, 2130968974, 2130968978, 2130968983, 2130969001, 2130969002, 2130969005, 2130969006, 2130969007, 2130969143, 2130969161, 2130969303, 2130969304, 2130969305, 2130969306, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969500, 2130969501, 2130969502, 2130969527, 2130969529, 2130969543, 2130969545, 2130969546, 2130969547, 2130969574, 2130969575, 2130969576, 2130969577, 2130969620, 2130969621, 2130969670, 2130969729, 2130969731, 2130969732, 2130969733, 2130969735, 2130969736, 2130969737, 2130969738, 2130969749, 2130969750, 2130969817, 2130969818, 2130969820, 2130969821, 2130969876, 2130969890, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899};
    /**
     * IDS_F starts directly with values above 2.13 billion; from index 2, 2130968660, the values
     * rise by one to 2130968664 and, with 2130968665 left out, resume from 2130968666 to
     * 2130968676.
     */
    public static final int[] IDS_F = new int[]{2130968638, 2130968650, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130969145, 2130969146, 2130969219, 2130969396, 2130969400, 2130969478, 2130969481, 2130969874, 2130969875};
    public static final int[] IDS_h0 = new int[]{16843065, 2130969134, 2130969168, 2130969173, 2130969410, 2130969594, 2130969596, 2130969829, 2130969832, 2130969839};
    public static final int[] IDS_r0 = new int[]{2130968617, 2130968658, 2130969008, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969138, 2130969405, 2130969470, 2130969492, 2130969494, 2130969495, 2130969557};
    public static final int[] IDS_s0 = new int[]{16843072, 2130968897, 2130969184, 2130969581, 2130969589};
    /**
     * IDS_t0 shares its first five values, 16843039, 16843040, 16843840, 2130968658 and
     * 2130968683, with IDS_A6; after that the two part, IDS_A6 having 8 entries to IDS_t0's 24.
     */
    public static final int[] IDS_t0 = new int[]{16843039, 16843040, 16843840, 2130968658, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968689, 2130968690, 2130968691, 2130968692, 2130969122, 2130969343, 2130969344, 2130969345, 2130969492, 2130969494, 2130969495, 2130969499, 2130969581, 2130969589, 2130969593};
    public static final int[] IDS_R0 = new int[]{2130968622};
    public static final int[] IDS_S0 = new int[]{2130969542, 2130969592};
    /**
     * IDS_T0 and IDS_q6 overlap but neither contains the other: both hold 2130968913, 2130968914,
     * 2130968916, 2130968917 and 2130968919, while only IDS_q6 has 2130968915 and 2130968918, so a
     * shared value sits at different positions, 2130968913 being index 8 in IDS_T0 and index 0 in
     * IDS_q6.
     */
    public static final int[] IDS_T0 = new int[]{16843071, 16843072, 2130968733, 2130968734, 2130968735, 2130968737, 2130968738, 2130968739, 2130968913, 2130968914, 2130968916, 2130968917, 2130968919};
    /**
     * IDS_U0 is an unbroken run of 11 values, 2130968741 to 2130968751, so index i holds
     * 2130968741 + i and index 10 holds 2130968751. This shortcut does not carry over to arrays
     * with holes such as IDS_e7.
     */
    public static final int[] IDS_U0 = new int[]{2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751};
    public static final int[] IDS_W0 = new int[]{16843016, 2130968754, 2130968755, 2130968756};
    public static final int[] IDS_X0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968760, 2130968761, 2130968765, 2130968766, 2130968769, 2130968770, 2130968771, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968784, 2130968785, 2130968786, 2130968788, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130969024, 2130969135, 2130969149, 2130969153, 2130969560, 2130969581, 2130969589, 2130969599, 2130969751, 2130969766};
    public static final int[] IDS_M1 = new int[]{2130968759, 2130968780, 2130968781, 2130968782, 2130969578, 2130969611, 2130969612};
    public static final int[] IDS_U1 = new int[]{2130969169, 2130969171, 2130969172};
    public static final int[] IDS_Y1 = new int[]{2130968799, 2130968802};
    public static final int[] IDS_b2 = new int[]{2130968800, 2130969374, 2130969579};
    public static final int[] IDS_f2 = new int[]{2130968814, 2130968815, 2130968816, 2130968920, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969055, 2130969117, 2130969399, 2130969568, 2130969570, 2130969650, 2130969800, 2130969802, 2130969803, 2130969810, 2130969813, 2130969816};
    public static final int[] IDS_E2 = new int[]{2130969230, 2130969231};
    public static final int[] IDS_H2 = new int[]{16843173, 16843551, 16844359, 2130968623, 2130969215};
    public static final int[] IDS_I2 = new int[]{16843015, 2130968721, 2130968731, 2130968732};
    /**
     * IDS_J2 has 124 entries; indices 13 to 22 hold the ten consecutive values 16843551 to
     * 16843560, and among the larger values 2130969232 to 2130969277 appear without a gap, 46
     * entries in a row.
     */
    public static final int[] IDS_J2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968629, 2130968678, 2130968679, 2130968680, 2130968753, 2130968902, 2130968903, 2130968987, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969125, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969290, 2130969295, 2130969460, 2130969461, 2130969508, 2130969515, 2130969520, 2130969537, 2130969538, 2130969539, 2130969842, 2130969844, 2130969846, 2130969881};
    /**
     * IDS_K2 has 115 entries and, unlike IDS_J2 and IDS_M2, holds none of 16843551 to 16843560; it
     * shares the run 2130969232 to 2130969277 and adds 2130969224 just before it.
     */
    public static final int[] IDS_K2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968678, 2130968679, 2130968680, 2130968753, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968899, 2130968902, 2130968903, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969125, 2130969224, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969290, 2130969291, 2130969295};
    public static final int[] IDS_L2 = new int[]{2130968905, 2130969519};
    /**
     * IDS_M2 shares most values with IDS_J2 but neither contains the other: it adds 16843189,
     * 16843190, 2130968898 and 2130968970 and lacks 2130969250, 2130969273, 2130969537,
     * 2130969538, 2130969842 and 2130969881. Both agree up to index 12; at index 13 IDS_M2 holds
     * 16843189 where IDS_J2 holds 16843551.
     */
    public static final int[] IDS_M2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968629, 2130968678, 2130968679, 2130968680, 2130968753, 2130968898, 2130968902, 2130968903, 2130968970, 2130968987, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969125, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969274, 2130969275, 2130969276, 2130969277, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969290, 2130969295, 2130969460, 2130969461, 2130969508, 2130969515, 2130969520, 2130969539, 2130969844, 2130969846};
    public static final int[] IDS_N2 = new int[]{2130969214, 2130969648};
    public static final int[] IDS_O2 = new int[]{16842931, 2130969227, 2130969228, 2130969229, 2130969278, 2130969288, 2130969289};
    public static final int[] IDS_P2 = new int[]{2130968637, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968954, 2130968955, 2130968956, 2130969407};
    public static final int[] IDS_Q2 = new int[]{2130968635, 2130968636, 2130968677, 2130968822, 2130968992, 2130969121, 2130969619, 2130969772};
    public static final int[] IDS_R2 = new int[]{2130969008};
    public static final int[] IDS_S2 = new int[]{2130968813, 2130969008, 2130969048, 2130969049, 2130969135, 2130969599, 2130969603};
    /**
     * IDS_T2 holds 2130968681 and 2130968682, and IDS_m3 further down holds 2130968681 alone,
     * matching IDS_T2's index 0 while staying a separate array.
     */
    public static final int[] IDS_T2 = new int[]{2130968681, 2130968682};
    public static final int[] IDS_W2 = new int[]{16842766, 2130968658, 2130968659, 2130968696, 2130969008, 2130969024, 2130969063, 2130969064, 2130969135, 2130969147, 2130969398, 2130969534, 2130969560, 2130969581, 2130969589, 2130969599, 2130969870};
    public static final int[] IDS_m3 = new int[]{2130968681};
    public static final int[] IDS_o3 = new int[]{2130969201, 2130969301};
    /**
     * IDS_r3 is the seven values 2130969107 to 2130969113 with no gap, indices 0 to 6.
     */
    public static final int[] IDS_r3 = new int[]{2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113};
    public static final int[] IDS_s3 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969105, 2130969114, 2130969115, 2130969116, 2130969851};
    public static final int[] IDS_t3 = new int[]{16843017, 16843264, 2130969119};
    /**
     * IDS_x3 and IDS_y3 differ only by 16842960, which IDS_x3 keeps in the middle; without it
     * 16842961 moves from index 2 in IDS_x3 to index 1 in IDS_y3, so past index 0 the two cannot
     * be read with the same positions.
     */
    public static final int[] IDS_x3 = new int[]{16842755, 16842960, 16842961};
    public static final int[] IDS_y3 = new int[]{16842755, 16842961};
    public static final int[] IDS_z3 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] IDS_A3 = new int[]{16843173, 16844052};
    public static final int[] IDS_B3 = new int[]{2130968625, 2130968693, 2130968715, 2130968921, 2130968942, 2130969162, 2130969163, 2130969164, 2130969165, 2130969490, 2130969562, 2130969563, 2130969565, 2130969883};
    public static final int[] IDS_C3 = new int[]{2130969343, 2130969344, 2130969345, 2130969492, 2130969494, 2130969495, 2130969497, 2130969499};
    /**
     * IDS_D3 has 19 entries and holds all of 16843551 to 16843560, whereas IDS_E3 and IDS_G3 just
     * below leave out 16843552 and 16843553.
     */
    public static final int[] IDS_D3 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968946, 2130969120, 2130969460, 2130969462, 2130969842, 2130969844, 2130969846};
    /**
     * IDS_E3 and IDS_G3 both have 21 entries and agree on indices 0 to 15; from index 16 each
     * IDS_G3 entry is one less than IDS_E3's, IDS_G3 running 2130969884 to 2130969888 and IDS_E3
     * running 2130969885 to 2130969889.
     */
    public static final int[] IDS_E3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968946, 2130969120, 2130969460, 2130969462, 2130969844, 2130969846, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889};
    public static final int[] IDS_F3 = new int[]{2130968946, 2130968987, 2130969120, 2130969212, 2130969462, 2130969508, 2130969510, 2130969511, 2130969512, 2130969513, 2130969613, 2130969844};
    public static final int[] IDS_G3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968946, 2130969120, 2130969460, 2130969462, 2130969844, 2130969846, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888};
    public static final int[] IDS_H3 = new int[]{2130969120, 2130969462, 2130969463, 2130969464, 2130969482, 2130969484, 2130969485, 2130969848, 2130969849, 2130969850, 2130969878, 2130969879, 2130969880};
    /**
     * IDS_I3 has 76 entries; 16 values precede 2130969232 at index 16, and its run up to
     * 2130969277 leaves out 2130969266, so index 49 holds 2130969265 and index 50 holds
     * 2130969267.
     */
    public static final int[] IDS_I3 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968678, 2130968679, 2130968680, 2130968753, 2130968902, 2130968903, 2130969125, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969290, 2130969295, 2130969397, 2130969402, 2130969409, 2130969413};
    public static final int[] IDS_J3 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968976, 2130968981, 2130969403, 2130969597};
    public static final int[] IDS_K3 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] IDS_L3 = new int[]{2130969166, 2130969170, 2130969838};
    public static final int[] IDS_M3 = new int[]{16843436, 16843437};
    public static final int[] IDS_N3 = new int[]{2130968651, 2130968652, 2130968653, 2130968654, 2130968658};
    /**
     * IDS_O3 is the six values 2130969346 to 2130969351 without a gap, so index i holds 2130969346
     * + i.
     */
    public static final int[] IDS_O3 = new int[]{2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351};
    public static final int[] IDS_P3 = new int[]{16843296, 16843916, 2130969000, 2130969606, 2130969607, 2130969608, 2130969609};
    public static final int[] IDS_X3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968658, 2130968659, 2130968930, 2130969008, 2130969148, 2130969150, 2130969151, 2130969152, 2130969154, 2130969155, 2130969560, 2130969581, 2130969589, 2130969651, 2130969652, 2130969815};
    public static final int[] IDS_s4 = new int[]{16842766, 2130968758, 2130969578, 2130969612};
    /**
     * Every literal must fit in an int; the largest here, 2130969902 at the end of IDS_x4, is
     * 16513745 below Integer.MAX_VALUE, 2147483647. A literal above that limit is a compile error
     * rather than a wrapped value.
     */
    public static final int[] IDS_x4 = new int[]{16843277, 2130968658, 2130968959, 2130968960, 2130968961, 2130968962, 2130969476, 2130969544, 2130969900, 2130969901, 2130969902};
    public static final int[] IDS_H4 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969182, 2130969194, 2130969195, 2130969202, 2130969203, 2130969208};
    public static final int[] IDS_S4 = new int[]{16843237, 2130968736, 2130968760, 2130968762, 2130968763, 2130968764, 2130968765, 2130969560, 2130969581, 2130969589, 2130969642, 2130969651, 2130969652};
    public static final int[] IDS_T4 = new int[]{16843015, 2130968721, 2130968723, 2130968725, 2130968726, 2130968731, 2130968752, 2130968767, 2130969026, 2130969033, 2130969872};
    public static final int[] IDS_e5 = new int[]{2130969643, 2130969644};
    public static final int[] IDS_f5 = new int[]{2130968977, 2130968979, 2130968980, 2130968982, 2130969221};
    public static final int[] IDS_g5 = new int[]{2130968731, 2130969872};
    /**
     * IDS_j5 holds just the pair 2130969581, 2130969589, and the same two values sit side by side,
     * in that order, inside larger arrays such as IDS_t0, IDS_X0, IDS_W2, IDS_N5 and IDS_W7; each
     * array carries its own copy, so editing one list leaves the others unchanged.
     */
    public static final int[] IDS_j5 = new int[]{2130969581, 2130969589};
    public static final int[] IDS_m5 = new int[]{2130969776, 2130969777, 2130969778, 2130969779, 2130969833, 2130969834, 2130969835};
    /**
     * IDS_n5 and IDS_r5 both have length 3 and share their last two entries, 16844159 and
     * 2130969300; they differ only at index 0, 16843958 against 16842804.
     */
    public static final int[] IDS_n5 = new int[]{16843958, 16844159, 2130969300};
    public static final int[] IDS_r5 = new int[]{16842804, 16844159, 2130969300};
    public static final int[] IDS_v5 = new int[]{2130968658, 2130968801, 2130969213};
    public static final int[] IDS_w5 = new int[]{2130969319, 2130969321, 2130969470, 2130969660, 2130969801};
    public static final int[] IDS_C5 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * IDS_D5 has 23 entries, 13 of them below 17 million, so its larger values begin at index 13
     * with 2130968592; it also shares 2130969154 and 2130969155 with IDS_X3.
     */
    public static final int[] IDS_D5 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968624, 2130968906, 2130969154, 2130969155, 2130969479, 2130969595, 2130969823};
    public static final int[] IDS_E5 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969533, 2130969653};
    public static final int[] IDS_F5 = new int[]{2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419};
    public static final int[] IDS_G5 = new int[]{2130968626, 2130968629, 2130968987, 2130969459, 2130969461, 2130969508, 2130969537, 2130969538, 2130969539, 2130969844};
    public static final int[] IDS_H5 = new int[]{2130969483, 2130969486};
    public static final int[] IDS_I5 = new int[]{2130968632, 2130968943, 2130969224, 2130969420, 2130969460, 2130969600};
    public static final int[] IDS_J5 = new int[]{2130968963, 2130969225};
    public static final int[] IDS_K5 = new int[]{2130969703, 2130969704, 2130969705};
    public static final int[] IDS_L5 = new int[]{16843093, 16843097, 16843173, 2130969342, 2130969581};
    public static final int[] IDS_M5 = new int[]{2130968615, 2130968658, 2130969008, 2130969180, 2130969181, 2130969186, 2130969187, 2130969191, 2130969192, 2130969193, 2130969205, 2130969206, 2130969207, 2130969208, 2130969218, 2130969404};
    public static final int[] IDS_N5 = new int[]{2130969128, 2130969189, 2130969406, 2130969492, 2130969497, 2130969499, 2130969581, 2130969589};
    /**
     * IDS_O5 has 36 entries, indices 0 to 35, ending with 2130969824; the pair 2130969581 and
     * 2130969589 sits at indices 29 and 30.
     */
    public static final int[] IDS_O5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968699, 2130968979, 2130968980, 2130968998, 2130969008, 2130969128, 2130969181, 2130969183, 2130969185, 2130969186, 2130969187, 2130969188, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969204, 2130969206, 2130969208, 2130969209, 2130969404, 2130969581, 2130969589, 2130969654, 2130969655, 2130969656, 2130969657, 2130969824};
    public static final int[] IDS_P5 = new int[]{2130968798, 2130969701};
    public static final int[] IDS_Q5 = new int[]{2130968639, 2130968984, 2130968985, 2130968986, 2130969299, 2130969393, 2130969401, 2130969465, 2130969474, 2130969488, 2130969561, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969825, 2130969826, 2130969827};
    public static final int[] IDS_R5 = new int[]{16843126, 16843465, 2130969489};
    public static final int[] IDS_S5 = new int[]{2130969639};
    public static final int[] IDS_T5 = new int[]{16842972, 16843551, 2130969266, 2130969460, 2130969881};
    /**
     * IDS_U5's single value 2130969374 is also entry 1 of IDS_b2.
     */
    public static final int[] IDS_U5 = new int[]{2130969374};
    public static final int[] IDS_W5 = new int[]{2130969411, 2130969873};
    public static final int[] IDS_X5 = new int[]{2130969491, 2130969498};
    public static final int[] IDS_Y5 = new int[]{16842948, 16842987, 16842993, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969226, 2130969559, 2130969618, 2130969629};
    public static final int[] IDS_a6 = new int[]{2130969175};
    public static final int[] IDS_b6 = new int[]{2130968688};
    public static final int[] IDS_d6 = new int[]{16842804, 16843087, 16843088, 2130968658, 2130968964, 2130968966, 2130969008, 2130969118, 2130969136, 2130969470, 2130969651, 2130969652, 2130969799};
    public static final int[] IDS_e6 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968627, 2130968628, 2130968641, 2130968648, 2130968658, 2130968803, 2130968896, 2130968965, 2130969123, 2130969128, 2130969136, 2130969156, 2130969223, 2130969540, 2130969541, 2130969571, 2130969572, 2130969573, 2130969658, 2130969667, 2130969871, 2130969882};
    /**
     * IDS_f6 covers 2130968925 to 2130968935 without 2130968930, ten entries; up to index 4 the
     * value is 2130968925 plus the index, and from index 5 it is one more, so index 5 holds
     * 2130968931.
     */
    public static final int[] IDS_f6 = new int[]{2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935};
    public static final int[] IDS_q6 = new int[]{2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130969581, 2130969589, 2130969651, 2130969652};
    public static final int[] IDS_A6 = new int[]{16843039, 16843040, 16843840, 2130968658, 2130968683, 2130968924, 2130969581, 2130969589};
    public static final int[] IDS_G6 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969126, 2130969127, 2130969216, 2130969217, 2130969412, 2130969773, 2130969774, 2130969775, 2130969780, 2130969781, 2130969782, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969794, 2130969795, 2130969796, 2130969829, 2130969830, 2130969831, 2130969836, 2130969837, 2130969838};
    public static final int[] IDS_H6 = new int[]{2130969615, 2130969616, 2130969617};
    public static final int[] IDS_I6 = new int[]{16843039, 2130968613, 2130968630, 2130968655, 2130968658, 2130968659, 2130969008, 2130969394, 2130969581, 2130969589};
    public static final int[] IDS_T6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969528};
    public static final int[] IDS_U6 = new int[]{16842960, 2130968904};
    public static final int[] IDS_V6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] IDS_W6 = new int[]{16843161};
    public static final int[] IDS_X6 = new int[]{2130968967};
    public static final int[] IDS_Y6 = new int[]{16843044, 16843045, 16843074, 2130969601, 2130969622, 2130969668, 2130969669, 2130969671, 2130969783, 2130969784, 2130969785, 2130969828, 2130969840, 2130969841};
    /**
     * IDS_Z6's only value, 2130969872, is also the last entry of IDS_g5 and of IDS_T4.
     */
    public static final int[] IDS_Z6 = new int[]{2130969872};
    public static final int[] IDS_a7 = new int[]{16842754, 16842994, 16843087};
    /**
     * IDS_e7 runs from 2130969672 to 2130969700 with 2130969694 and 2130969697 left out, 27
     * entries; up to index 21 the value is 2130969672 plus the index, but index 22 holds
     * 2130969695, not 2130969694.
     */
    public static final int[] IDS_e7 = new int[]{2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969695, 2130969696, 2130969698, 2130969699, 2130969700};
    public static final int[] IDS_G7 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969106, 2130969115, 2130969706, 2130969761};
    public static final int[] IDS_U7 = new int[]{2130969756};
    /**
     * IDS_W7 has 74 entries, indices 0 to 73; seven values below 17 million come first, so its
     * larger values start at index 7 with 2130968704.
     */
    public static final int[] IDS_W7 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968944, 2130968945, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969034, 2130969035, 2130969039, 2130969130, 2130969131, 2130969132, 2130969133, 2130969139, 2130969140, 2130969141, 2130969142, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969516, 2130969517, 2130969518, 2130969530, 2130969531, 2130969532, 2130969581, 2130969589, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969664, 2130969665, 2130969666};
    public static final int[] IDS_r9 = new int[]{16842804, 2130969022, 2130969023};
    /**
     * IDS_v9 carries 2130968907 to 2130968912 in a row, the same six values IDS_a holds from its
     * index 3, but in IDS_v9 they start at index 5, behind two smaller values and three larger
     * ones.
     */
    public static final int[] IDS_v9 = new int[]{16842927, 16843072, 2130968722, 2130968811, 2130968812, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130969318, 2130969320, 2130969395, 2130969404, 2130969468, 2130969469, 2130969528, 2130969659, 2130969661, 2130969662, 2130969800, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969811, 2130969812};
    public static final int[] IDS_w9 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968658, 2130969598};
    public static final int[] IDS_x9 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969842};
    public static final int[] IDS_y9 = new int[]{16842960, 2130968647, 2130968900, 2130968901, 2130969003, 2130969225, 2130969457, 2130969508, 2130969630, 2130969843, 2130969845};
    public static final int[] IDS_z9 = new int[]{2130968904, 2130969553, 2130969554, 2130969555, 2130969556};
    public static final int[] IDS_A9 = new int[]{16842752, 16842970, 2130969493, 2130969496, 2130969771};
    public static final int[] IDS_B9 = new int[]{16842964, 2130968658, 2130968659};
    /**
     * IDS_C9 holds only 16842948, which also opens IDS_J2, IDS_K2, IDS_M2, IDS_I3 and IDS_Y5.
     */
    public static final int[] IDS_C9 = new int[]{16842948};
    /**
     * IDS_D9 has three entries in ascending order, 16842960, 16842994 and 16842995; its first
     * value is also the first of IDS_i, IDS_U6 and IDS_y9.
     */
    public static final int[] IDS_D9 = new int[]{16842960, 16842994, 16842995};
}
