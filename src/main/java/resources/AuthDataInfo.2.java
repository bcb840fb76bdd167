package resources;

/**
 * Holds attribute lookup data and string ids as compile-time integer values. It is final with only
 * static members, so it is never instantiated or subclassed.
 */
public final class AuthDataInfo {

    // Styleable attribute arrays and the indices of the attributes within them.
    public static final class Attr2 {
        /**
         * Each attr_ field is a position inside one styleable_ int array, not a resource id. The
         * value only means something next to the array it was generated for. Many fields share a
         * value (attr_B4, attr_Br and attr_Bs are all 0), so equal numbers do not mean the same
         * attribute.
         */
        public static final int attr_A5;
        public static final int attr_A6;
        public static final int attr_Ak;
        public static final int attr_Al;
        public static final int attr_An;
        public static final int attr_Aq;
        public static final int attr_At;
        public static final int attr_Au;
        public static final int attr_B4;
        public static final int attr_B5;
        public static final int attr_B6;
        public static final int attr_Bk;
        public static final int attr_Bn;
        public static final int attr_Bq;
        public static final int attr_Br;
        public static final int attr_Bs;
        public static final int attr_Bt;
        public static final int attr_Bu;
        public static final int attr_C4;
        public static final int attr_C5;
        public static final int attr_C6;
        public static final int attr_Ck;
        public static final int attr_Cl;
        public static final int attr_Cn;
        public static final int attr_Cq;
        public static final int attr_Cs;
        public static final int attr_Ct;
        public static final int attr_Cu;
        public static final int attr_D4;
        public static final int attr_D5;
        public static final int attr_D6;
        public static final int attr_Dk;
        public static final int attr_Dl;
        public static final int attr_Dn;
        public static final int attr_Dq;
        public static final int attr_Dr;
        public static final int attr_Ds;
        public static final int attr_Dt;
        public static final int attr_Du;
        public static final int attr_E4;
        public static final int attr_E5;
        public static final int attr_E6;
        public static final int attr_Ek;
        public static final int attr_En;
        public static final int attr_Er;
        public static final int attr_Es;
        public static final int attr_Eu;
        public static final int attr_F4;
        public static final int attr_F5;
        public static final int attr_F6;
        public static final int attr_Fk;
        public static final int attr_Fl;
        public static final int attr_Fn;
        public static final int attr_Fr;
        public static final int attr_Fs;
        public static final int attr_G0;
        public static final int attr_G4;
        public static final int attr_G5;
        public static final int attr_G6;
        public static final int attr_Gk;
        public static final int attr_Gl;
        public static final int attr_Gn;
        public static final int attr_Gs;
        public static final int attr_Gt;
        public static final int attr_H0;
        public static final int attr_H4;
        public static final int attr_H5;
        public static final int attr_H6;
        public static final int attr_Hk;
        public static final int attr_Hn;
        public static final int attr_Hr;
        public static final int attr_Hs;
        public static final int attr_Ht;
        public static final int attr_I4;
        public static final int attr_I5;
        public static final int attr_I6;
        public static final int attr_Ik;
        public static final int attr_Il;
        public static final int attr_In;
        public static final int attr_Ir;
        public static final int attr_Is;
        public static final int attr_It;
        public static final int attr_J4;
        public static final int attr_J5;
        public static final int attr_J6;
        public static final int attr_Jk;
        public static final int attr_Jl;
        public static final int attr_Jq;
        public static final int attr_Jr;
        public static final int attr_Js;
        public static final int attr_Jt;
        public static final int attr_K4;
        public static final int attr_K5;
        public static final int attr_K6;
        public static final int attr_Ke;
        public static final int attr_Kn;
        public static final int attr_Kq;
        public static final int attr_Kr;
        public static final int attr_Ks;
        public static final int attr_Kt;
        public static final int attr_L4;
        public static final int attr_L5;
        public static final int attr_L6;
        public static final int attr_Lf;
        public static final int attr_Ll;
        public static final int attr_Ln;
        public static final int attr_Lp;
        public static final int attr_Lq;
        public static final int attr_Lr;
        public static final int attr_Ls;
        public static final int attr_Lt;
        public static final int attr_M4;
        public static final int attr_M5;
        public static final int attr_M6;
        public static final int attr_Me;
        public static final int attr_Mf;
        public static final int attr_Mk;
        public static final int attr_Ml;
        public static final int attr_Mp;
        public static final int attr_Mq;
        public static final int attr_Mr;
        public static final int attr_Ms;
        public static final int attr_Mt;
        public static final int attr_N4;
        public static final int attr_N5;
        public static final int attr_N6;
        public static final int attr_Ne;
        public static final int attr_Nf;
        public static final int attr_Nk;
        public static final int attr_Nl;
        public static final int attr_Nn;
        public static final int attr_Np;
        public static final int attr_Nq;
        public static final int attr_Nr;
        public static final int attr_Ns;
        public static final int attr_Nt;
        public static final int attr_O4;
        public static final int attr_O5;
        public static final int attr_Oe;
        public static final int attr_On;
        public static final int attr_Op;
        public static final int attr_Oq;
        public static final int attr_Or;
        public static final int attr_Os;
        public static final int attr_P4;
        public static final int attr_P5;
        public static final int attr_P6;
        public static final int attr_Pe;
        public static final int attr_Pk;
        public static final int attr_Pl;
        public static final int attr_Pn;
        public static final int attr_Pp;
        public static final int attr_Pq;
        public static final int attr_Pr;
        public static final int attr_Ps;
        public static final int attr_Pt;
        public static final int attr_Q4;
        public static final int attr_Q5;
        public static final int attr_Q6;
        public static final int attr_Qk;
        public static final int attr_Ql;
        public static final int attr_Qn;
        public static final int attr_Qp;
        public static final int attr_Qq;
        public static final int attr_Qr;
        public static final int attr_Qs;
        public static final int attr_Qt;
        public static final int attr_R4;
        public static final int attr_R5;
        public static final int attr_Re;
        public static final int attr_Rk;
        public static final int attr_Rl;
        public static final int attr_Rn;
        public static final int attr_Rp;
        public static final int attr_Rr;
        public static final int attr_Rs;
        public static final int attr_Rt;
        public static final int attr_S5;
        public static final int attr_Se;
        public static final int attr_Sn;
        public static final int attr_Sp;
        public static final int attr_Sr;
        public static final int attr_Ss;
        public static final int attr_T5;
        public static final int attr_Tl;
        public static final int attr_Tn;
        public static final int attr_Tp;
        public static final int attr_Tr;
        public static final int attr_Ts;
        public static final int attr_U5;
        public static final int attr_Ue;
        public static final int attr_Uk;
        public static final int attr_Ul;
        public static final int attr_Un;
        public static final int attr_Uo;
        public static final int attr_Up;
        public static final int attr_Ur;
        public static final int attr_Us;
        public static final int attr_V3;
        public static final int attr_V5;
        public static final int attr_Ve;
        public static final int attr_Vk;
        public static final int attr_Vn;
        public static final int attr_Vr;
        public static final int attr_Vs;
        public static final int attr_W3;
        public static final int attr_We;
        public static final int attr_Wk;

        static {
            // The indices are set here rather than at declaration, so they are fixed only once the
            // class is initialised. An index must stay below the length of its array. For example,
            // attr_At = 51 needs an array with at least 52 entries; an array such as styleable_E,
            // with one entry, only accepts index 0.
            attr_A5 = 16;
            attr_A6 = 6;
            attr_Ak = 7;
            attr_Al = 11;
            attr_An = 2;
            attr_Aq = 18;
            // The larger values in this group (51 to 64 for the _t fields) can only point into the
            // long arrays such as styleable_w1, styleable_a7, styleable_v9 or styleable_Kb.
            // Shortening those arrays without renumbering these fields would make reads go out of
            // bounds.
            attr_At = 51;
            attr_Au = 2;
            attr_B4 = 0;
            attr_B5 = 17;
            attr_B6 = 7;
            attr_Bk = 8;
            attr_Bn = 3;
            attr_Bq = 19;
            attr_Br = 0;
            attr_Bs = 0;
            attr_Bt = 52;
            attr_Bu = 3;
            attr_C4 = 1;
            attr_C5 = 18;
            attr_C6 = 8;
            attr_Ck = 9;
            attr_Cl = 0;
            attr_Cn = 4;
            attr_Cq = 20;
            attr_Cs = 1;
            attr_Ct = 53;
            attr_Cu = 4;
            attr_D4 = 2;
            attr_D5 = 19;
            attr_D6 = 9;
            attr_Dk = 10;
            attr_Dl = 1;
            attr_Dn = 5;
            attr_Dq = 21;
            attr_Dr = 0;
            attr_Ds = 2;
            attr_Dt = 54;
            attr_Du = 5;
            attr_E4 = 3;
            attr_E5 = 20;
            attr_E6 = 10;
            attr_Ek = 11;
            attr_En = 6;
            attr_Er = 1;
            attr_Es = 3;
            attr_Eu = 6;
            attr_F4 = 4;
            attr_F5 = 21;
            attr_F6 = 11;
            attr_Fk = 12;
            attr_Fl = 0;
            attr_Fn = 7;
            attr_Fr = 2;
            attr_Fs = 4;
            attr_G0 = 0;
            attr_G4 = 5;
            attr_G5 = 22;
            attr_G6 = 12;
            attr_Gk = 13;
            attr_Gl = 1;
            attr_Gn = 8;
            attr_Gs = 5;
            attr_Gt = 57;
            attr_H0 = 1;
            attr_H4 = 6;
            attr_H5 = 23;
            attr_H6 = 13;
            attr_Hk = 14;
            attr_Hn = 9;
            attr_Hr = 0;
            attr_Hs = 6;
            attr_Ht = 58;
            attr_I4 = 7;
            attr_I5 = 24;
            attr_I6 = 14;
            attr_Ik = 15;
            attr_Il = 0;
            attr_In = 10;
            attr_Ir = 1;
            attr_Is = 7;
            attr_It = 59;
            attr_J4 = 8;
            attr_J5 = 25;
            attr_J6 = 15;
            attr_Jk = 16;
            attr_Jl = 1;
            attr_Jq = 0;
            attr_Jr = 2;
            attr_Js = 8;
            attr_Jt = 60;
            attr_K4 = 9;
            attr_K5 = 26;
            attr_K6 = 16;
            attr_Ke = 0;
            attr_Kn = 0;
            attr_Kq = 1;
            attr_Kr = 3;
            attr_Ks = 9;
            attr_Kt = 61;
            attr_L4 = 10;
            attr_L5 = 27;
            attr_L6 = 17;
            attr_Lf = 0;
            attr_Ll = 0;
            attr_Ln = 1;
            attr_Lp = 0;
            attr_Lq = 2;
            attr_Lr = 4;
            attr_Ls = 10;
            attr_Lt = 62;
            attr_M4 = 11;
            attr_M5 = 28;
            attr_M6 = 18;
            attr_Me = 2;
            attr_Mf = 1;
            attr_Mk = 19;
            attr_Ml = 1;
            attr_Mp = 1;
            attr_Mq = 3;
            attr_Mr = 5;
            attr_Ms = 11;
            attr_Mt = 63;
            attr_N4 = 12;
            attr_N5 = 29;
            attr_N6 = 19;
            attr_Ne = 3;
            attr_Nf = 2;
            attr_Nk = 20;
            attr_Nl = 2;
            attr_Nn = 0;
            attr_Np = 2;
            attr_Nq = 4;
            attr_Nr = 6;
            attr_Ns = 12;
            attr_Nt = 64;
            attr_O4 = 13;
            attr_O5 = 30;
            attr_Oe = 4;
            attr_On = 1;
            attr_Op = 3;
            attr_Oq = 5;
            attr_Or = 7;
            attr_Os = 13;
            attr_P4 = 14;
            attr_P5 = 31;
            attr_P6 = 0;
            attr_Pe = 5;
            attr_Pk = 0;
            attr_Pl = 0;
            attr_Pn = 2;
            attr_Pp = 4;
            attr_Pq = 6;
            attr_Pr = 8;
            attr_Ps = 14;
            attr_Pt = 0;
            attr_Q4 = 15;
            attr_Q5 = 32;
            attr_Q6 = 1;
            attr_Qk = 1;
            attr_Ql = 1;
            attr_Qn = 3;
            attr_Qp = 5;
            attr_Qq = 7;
            attr_Qr = 9;
            attr_Qs = 15;
            attr_Qt = 1;
            attr_R4 = 16;
            attr_R5 = 33;
            attr_Re = 0;
            attr_Rk = 2;
            attr_Rl = 2;
            attr_Rn = 4;
            attr_Rp = 6;
            attr_Rr = 10;
            attr_Rs = 16;
            attr_Rt = 2;
            attr_S5 = 34;
            attr_Se = 1;
            attr_Sn = 5;
            attr_Sp = 7;
            attr_Sr = 11;
            attr_Ss = 17;
            attr_T5 = 35;
            attr_Tl = 0;
            attr_Tn = 6;
            attr_Tp = 8;
            attr_Tr = 12;
            attr_Ts = 18;
            attr_U5 = 36;
            attr_Ue = 0;
            attr_Uk = 1;
            attr_Ul = 1;
            attr_Un = 7;
            attr_Uo = 0;
            attr_Up = 9;
            attr_Ur = 13;
            attr_Us = 19;
            attr_V3 = 0;
            attr_V5 = 37;
            attr_Ve = 1;
            attr_Vk = 2;
            attr_Vn = 8;
            attr_Vr = 14;
            attr_Vs = 20;
            attr_W3 = 1;
            attr_We = 2;
            attr_Wk = 3;
            attr_Wl = 0;
            attr_Wn = 9;
            attr_Wo = 0;
            attr_Wp = 0;
            attr_Wr = 15;
            attr_Ws = 21;
            attr_X3 = 2;
            attr_X5 = 39;
            attr_Xe = 3;
            attr_Xk = 4;
            attr_Xl = 1;
            attr_Xn = 10;
            attr_Xo = 1;
            attr_Xp = 1;
            attr_Xr = 16;
            attr_Xs = 22;
            attr_Y3 = 3;
            attr_Y5 = 40;
            attr_Ye = 4;
            attr_Yl = 2;
            attr_Yn = 11;
            attr_Yp = 2;
            attr_Yr = 17;
            attr_Ys = 23;
            attr_Z3 = 4;
            attr_Z4 = 3;
            attr_Z5 = 41;
            attr_Ze = 5;
            attr_Zk = 6;
            attr_Zn = 12;
            attr_Zp = 3;
            attr_Zr = 18;
            attr_Zs = 24;
            attr_a4 = 5;
            attr_af = 6;
            attr_ak = 0;
            attr_al = 7;
            attr_ao = 13;
            attr_aq = 4;
            attr_as = 19;
            attr_at = 25;
            attr_b4 = 6;
            attr_b6 = 0;
            attr_bf = 7;
            attr_bk = 1;
            attr_bl = 8;
            attr_bo = 14;
            attr_bq = 5;
            attr_bs = 20;
            attr_bt = 26;
            attr_c6 = 1;
            attr_cf = 8;
            attr_cl = 9;
            attr_co = 15;
            attr_cq = 6;
            attr_cs = 21;
            attr_ct = 27;
            attr_d6 = 2;
            attr_df = 9;
            attr_do = 16;
            attr_ds = 22;
            attr_dt = 28;
            attr_e4 = 1;
            attr_e6 = 3;
            attr_ef = 10;
            attr_el = 0;
            attr_eo = 17;
            attr_es = 23;
            attr_et = 29;
            attr_f4 = 2;
            attr_f6 = 4;
            attr_ff = 11;
            attr_fl = 1;
            attr_fo = 18;
            attr_fq = 9;
            attr_fs = 24;
            attr_ft = 30;
            attr_g4 = 3;
            attr_g6 = 5;
            attr_gf = 12;
            attr_gk = 0;
            attr_gl = 2;
            attr_go = 19;
            attr_gq = 10;
            attr_gs = 25;
            attr_gt = 31;
            attr_h4 = 4;
            attr_h6 = 6;
            attr_hk = 1;
            attr_hl = 3;
            attr_ho = 20;
            attr_ht = 32;
            attr_i4 = 5;
            attr_ik = 2;
            attr_il = 4;
            attr_iq = 0;
            attr_is = 0;
            attr_it = 33;
            attr_j4 = 6;
            attr_j6 = 0;
            attr_jf = 15;
            attr_jk = 3;
            attr_jl = 5;
            attr_js = 1;
            attr_jt = 34;
            attr_k4 = 7;
            attr_k5 = 0;
            attr_k6 = 1;
            attr_kf = 16;
            attr_kl = 6;
            attr_kq = 2;
            attr_ks = 2;
            attr_kt = 35;
            attr_l4 = 8;
            attr_l5 = 1;
            attr_l6 = 2;
            attr_ll = 7;
            attr_lq = 3;
            attr_ls = 3;
            attr_lt = 36;
            attr_m5 = 2;
            attr_mf = 0;
            attr_ml = 8;
            attr_mq = 4;
            attr_ms = 4;
            attr_mt = 37;
            attr_n4 = 0;
            attr_n5 = 3;
            attr_n6 = 0;
            attr_nl = 9;
            attr_nq = 5;
            attr_ns = 5;
            attr_nt = 38;
            attr_o4 = 1;
            attr_o5 = 4;
            attr_o6 = 1;
            attr_oq = 6;
            attr_os = 6;
            attr_ot = 39;
            attr_p4 = 2;
            attr_p5 = 5;
            attr_pf = 1;
            attr_pl = 0;
            attr_pp = 0;
            attr_pq = 7;
            attr_ps = 7;
            attr_pt = 40;
            attr_q4 = 3;
            attr_q5 = 6;
            attr_q6 = 0;
            attr_qf = 2;
            attr_ql = 1;
            attr_qq = 8;
            attr_qs = 8;
            attr_qt = 41;
            attr_r4 = 4;
            attr_r5 = 7;
            attr_r6 = 1;
            attr_rk = 0;
            attr_rl = 2;
            attr_rp = 0;
            attr_rq = 9;
            attr_rs = 9;
            attr_rt = 42;
            attr_s0 = 0;
            attr_s4 = 5;
            attr_s5 = 8;
            attr_s6 = 2;
            attr_sl = 3;
            attr_sq = 10;
            attr_ss = 10;
            attr_st = 43;
            attr_t0 = 1;
            attr_t4 = 6;
            attr_t5 = 9;
            attr_tk = 0;
            attr_tl = 4;
            attr_tq = 11;
            attr_tt = 44;
            attr_u0 = 2;
            attr_u4 = 7;
            attr_u5 = 10;
            attr_u6 = 0;
            attr_ug = 0;
            attr_uk = 1;
            attr_ul = 5;
            attr_uq = 12;
            attr_us = 12;
            attr_ut = 45;
            attr_v0 = 3;
            attr_v4 = 8;
            attr_v5 = 11;
            attr_v6 = 1;
            attr_vg = 1;
            attr_vk = 2;
            attr_vl = 6;
            attr_vq = 13;
            attr_vt = 46;
            attr_w0 = 4;
            attr_w4 = 9;
            attr_w5 = 12;
            attr_w6 = 2;
            attr_wg = 2;
            attr_wk = 3;
            attr_wq = 14;
            attr_ws = 14;
            attr_wt = 47;
            attr_x0 = 5;
            attr_x4 = 10;
            attr_x5 = 13;
            attr_x6 = 3;
            attr_xk = 4;
            attr_xq = 15;
            attr_xt = 48;
            attr_y0 = 6;
            attr_y5 = 14;
            attr_y6 = 4;
            attr_yk = 5;
            attr_yn = 0;
            attr_yq = 16;
            attr_yt = 49;
            attr_yu = 0;
            attr_z0 = 7;
            attr_z4 = 0;
            attr_z5 = 15;
            attr_z6 = 5;
            attr_zk = 6;
            attr_zl = 10;
            attr_zn = 1;
            attr_zq = 17;
            attr_zs = 0;
            attr_zt = 50;
            attr_zu = 1;
            // Every styleable_ array is in ascending numeric order. The Android styled-attribute
            // lookup expects attribute ids sorted this way, so any added id must be inserted in
            // order, not appended. The smaller ids (around 1684xxxx) come before the larger ones
            // (around 2130xxxxxx) in every mixed array.
            styleable_a = new int[]{2130903107, 2130903114, 2130903115, 2130903305, 2130903306, 2130903307, 2130903308,
                    2130903309, 2130903310, 2130903348, 2130903365, 2130903366, 2130903390, 2130903479, 2130903486,
                    2130903492, 2130903493, 2130903496, 2130903515, 2130903533, 2130903654, 2130903762, 2130903836,
                    2130903843, 2130903844, 2130903943, 2130903947, 2130904051, 2130904063};
            // A single-attribute array: the only valid index is 0.
            styleable_E = new int[]{16842931};
            styleable_G = new int[]{16843071};
            // An empty array: a styled-attribute read with it returns no values, and no index into
            // it is valid.
            styleable_I = new int[0];
            // Several arrays reuse the same ids as styleable_a (2130903107, 2130903114,
            // 2130903479, ...). An attribute's index therefore differs per array: 2130903479 is at
            // position 13 in styleable_a but position 3 here.
            styleable_J = new int[]{2130903107, 2130903114, 2130903249, 2130903479, 2130903947, 2130904063};
            styleable_Q = new int[]{2130903411, 2130903521};
            styleable_T = new int[]{16842994, 2130903164, 2130903165, 2130903642, 2130903643, 2130903758, 2130903901, 2130903904};
            // This array holds the same ids in the same order as styleable_ar. Both must change
            // together if either is meant to keep matching the other.
            styleable_c0 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            styleable_j0 = new int[]{16842960, 16843161};
            styleable_m0 = new int[]{16843161, 16843849, 16843850, 16843851};
            styleable_r0 = new int[]{16842964, 16843919, 16844096, 2130903390, 2130903412, 2130903632, 2130903633, 2130903937};
            styleable_A0 = new int[]{2130903931, 2130903932, 2130903934, 2130903935};
            styleable_F0 = new int[]{2130903629, 2130903630};
            styleable_I0 = new int[]{16843033, 2130903922, 2130904049, 2130904050};
            styleable_N0 = new int[]{16843074, 2130904045, 2130904046, 2130904047};
            styleable_S0 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            styleable_a1 = new int[]{16842804, 2130903101, 2130903102, 2130903103, 2130903104, 2130903105, 2130903374, 2130903375,
                    2130903376, 2130903377, 2130903379, 2130903380, 2130903381, 2130903382, 2130903436, 2130903458,
                    2130903467, 2130903555, 2130903635, 2130903987, 2130904021};
            // The largest array, mixing two framework-range ids at positions 0 and 1 with
            // app-range ids after them. Indices that read app attributes from it therefore start
            // at 2 or above.
            styleable_w1 = new int[]{16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047,
                    2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056,
                    2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064,
                    2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072,
                    2130903073, 2130903074, 2130903078, 2130903079, 2130903080, 2130903081, 2130903082, 2130903100,
                    2130903140, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903167, 2130903168,
                    2130903198, 2130903207, 2130903257, 2130903258, 2130903259, 2130903260, 2130903261, 2130903262,
                    2130903263, 2130903270, 2130903271, 2130903280, 2130903320, 2130903362, 2130903363, 2130903364,
                    2130903367, 2130903369, 2130903384, 2130903385, 2130903387, 2130903388, 2130903389, 2130903492,
                    2130903509, 2130903638, 2130903639, 2130903640, 2130903641, 2130903644, 2130903645, 2130903646,
                    2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903813, 2130903814,
                    2130903815, 2130903835, 2130903837, 2130903851, 2130903853, 2130903854, 2130903855, 2130903878,
                    2130903879, 2130903880, 2130903881, 2130903914, 2130903915, 2130903954, 2130903998, 2130904000,
                    2130904001, 2130904002, 2130904004, 2130904005, 2130904006, 2130904007, 2130904015, 2130904016,
                    2130904065, 2130904066, 2130904067, 2130904068, 2130904107, 2130904121, 2130904122, 2130904123,
                    2130904124, 2130904125, 2130904126, 2130904127, 2130904128, 2130904129, 2130904130};
            styleable_U3 = new int[]{2130903108, 2130903118, 2130903120, 2130903494, 2130903707, 2130903794, 2130904106};
            styleable_c4 = new int[]{16843065, 2130903484, 2130903516, 2130903719, 2130903894, 2130903896, 2130904075, 2130904078,
                    2130904080};
            styleable_m4 = new int[]{2130903116, 2130903390, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428,
                    2130903487, 2130903806, 2130903808, 2130903809};
            styleable_y4 = new int[]{2130903528};
            styleable_A4 = new int[]{16843039, 16843840, 2130903116, 2130903127, 2130903128, 2130903129, 2130903130, 2130903131,
                    2130903133, 2130903134, 2130903135, 2130903473, 2130903806, 2130903808, 2130903809, 2130903812,
                    2130903888, 2130903891};
            styleable_T4 = new int[]{2130903083};
            styleable_V4 = new int[]{16843071, 16843072, 2130903179, 2130903180, 2130903181, 2130903183, 2130903184, 2130903185,
                    2130903311, 2130903312, 2130903314, 2130903315, 2130903317};
            styleable_j5 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903201, 2130903202,
                    2130903205, 2130903206, 2130903208, 2130903209, 2130903210, 2130903212, 2130903213, 2130903214,
                    2130903215, 2130903216, 2130903217, 2130903218, 2130903223, 2130903224, 2130903225, 2130903227,
                    2130903242, 2130903243, 2130903244, 2130903245, 2130903246, 2130903247, 2130903248, 2130903403,
                    2130903485, 2130903497, 2130903501, 2130903866, 2130903888, 2130903891, 2130903898, 2130904017,
                    2130904026};
            styleable_a6 = new int[]{2130903200, 2130903219, 2130903220, 2130903221, 2130903882, 2130903905, 2130903906};
            styleable_i6 = new int[]{2130903517, 2130903519, 2130903520};
            styleable_m6 = new int[]{2130903238, 2130903241};
            styleable_p6 = new int[]{2130903239, 2130903699, 2130903883};
            styleable_t6 = new int[]{2130903253, 2130903254, 2130903318, 2130903414, 2130903415, 2130903416, 2130903417,
                    2130903418, 2130903419, 2130903420, 2130903423, 2130903469, 2130903711, 2130903873, 2130903875,
                    2130903938, 2130904051, 2130904053, 2130904054, 2130904064};
            styleable_O6 = new int[]{2130903567, 2130903568};
            styleable_R6 = new int[]{16843173, 16843551, 2130903084};
            styleable_V6 = new int[]{16843015, 2130903162, 2130903169, 2130903170};
            // styleable_a7, styleable_v9 and styleable_Kb share long runs of identical ids but
            // differ in a few entries (for example 16843189 and 16843190 appear only in
            // styleable_Kb). The same attribute therefore sits at different positions in each. An
            // index computed for one of them cannot be reused for another.
            styleable_a7 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                    16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                    16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903088,
                    2130903089, 2130903122, 2130903123, 2130903124, 2130903197, 2130903300, 2130903301, 2130903373,
                    2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444, 2130903445,
                    2130903446, 2130903447, 2130903448, 2130903449, 2130903450, 2130903452, 2130903453, 2130903454,
                    2130903455, 2130903456, 2130903475, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573,
                    2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581,
                    2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589,
                    2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597,
                    2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604, 2130903605,
                    2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613,
                    2130903614, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622,
                    2130903623, 2130903624, 2130903627, 2130903631, 2130903752, 2130903753, 2130903821, 2130903828,
                    2130903833, 2130903845, 2130903846, 2130903847, 2130904083, 2130904085, 2130904087, 2130904112};
            styleable_v9 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                    16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                    16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903122, 2130903123, 2130903124,
                    2130903197, 2130903231, 2130903232, 2130903233, 2130903234, 2130903235, 2130903297, 2130903300,
                    2130903301, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444,
                    2130903445, 2130903446, 2130903447, 2130903448, 2130903449, 2130903450, 2130903452, 2130903453,
                    2130903454, 2130903455, 2130903456, 2130903475, 2130903561, 2130903569, 2130903570, 2130903571,
                    2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579,
                    2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587,
                    2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595,
                    2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603,
                    2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611,
                    2130903612, 2130903613, 2130903614, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620,
                    2130903621, 2130903622, 2130903623, 2130903624, 2130903627, 2130903628, 2130903631};
            styleable_Hb = new int[]{2130903303, 2130903832};
            styleable_Kb = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                    16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                    16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                    2130903088, 2130903089, 2130903122, 2130903123, 2130903124, 2130903197, 2130903296, 2130903300,
                    2130903301, 2130903361, 2130903373, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442,
                    2130903443, 2130903444, 2130903445, 2130903446, 2130903447, 2130903448, 2130903449, 2130903450,
                    2130903452, 2130903453, 2130903454, 2130903455, 2130903456, 2130903475, 2130903569, 2130903570,
                    2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578,
                    2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586,
                    2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595,
                    2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603,
                    2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903611, 2130903612,
                    2130903613, 2130903614, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621,
                    2130903622, 2130903623, 2130903624, 2130903627, 2130903631, 2130903752, 2130903753, 2130903821,
                    2130903828, 2130903833, 2130903847, 2130904085, 2130904087};
            styleable_de = new int[]{2130903551, 2130903936};
            styleable_ge = new int[]{16842931, 2130903564, 2130903565, 2130903566, 2130903615, 2130903625, 2130903626};
            styleable_oe = new int[]{2130903098, 2130903342, 2130903343, 2130903344, 2130903345, 2130903346, 2130903347,
                    2130903349, 2130903350, 2130903351, 2130903717};
            styleable_Ae = new int[]{2130903096, 2130903097, 2130903121, 2130903256, 2130903378, 2130903472, 2130903913,
                    2130904033};
            styleable_Je = new int[]{2130903252, 2130903390, 2130903421, 2130903485, 2130903898, 2130903903};
            styleable_Qe = new int[]{2130903125, 2130903126};
            styleable_Te = new int[]{16842766, 2130903116, 2130903117, 2130903139, 2130903390, 2130903403, 2130903429, 2130903430,
                    2130903485, 2130903495, 2130903710, 2130903842, 2130903866, 2130903888, 2130903891, 2130903898,
                    2130904102};
            styleable_lf = new int[]{2130903125};
            styleable_nf = new int[]{16842927, 2130903542, 2130903636};
            styleable_rf = new int[]{2130903459, 2130903460, 2130903461, 2130903462, 2130903463, 2130903464, 2130903465};
            styleable_zf = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903457, 2130903466, 2130903467,
                    2130903468, 2130904092};
            styleable_Kf = new int[]{16843017, 16843264, 2130903470};
            styleable_Of = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                    16844049, 16844050, 16844051};
            styleable_bg = new int[]{16843173, 16844052};
            styleable_eg = new int[]{2130903086, 2130903136, 2130903156, 2130903319, 2130903339, 2130903510, 2130903511,
                    2130903512, 2130903513, 2130903804, 2130903868, 2130903869, 2130903870, 2130904114};
            styleable_tg = new int[]{2130903806, 2130903808, 2130903809, 2130903812};
            styleable_yg = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                    16843560, 16843770, 16843840, 2130903341, 2130903471, 2130903752, 2130903754, 2130904083,
                    2130904085, 2130904087};
            // styleable_Sg and styleable_Bh differ only in their tail (2130904120 versus
            // 2130904115). The positions of the shared entries still line up.
            styleable_Sg = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                    16843840, 2130903341, 2130903471, 2130903752, 2130903754, 2130904085, 2130904087, 2130904116,
                    2130904117, 2130904118, 2130904119, 2130904120};
            styleable_oh = new int[]{2130903341, 2130903373, 2130903471, 2130903549, 2130903754, 2130903821, 2130903823,
                    2130903824, 2130903825, 2130903826, 2130903907, 2130904085};
            styleable_Bh = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                    16843840, 2130903341, 2130903471, 2130903752, 2130903754, 2130904085, 2130904087, 2130904115,
                    2130904116, 2130904117, 2130904118, 2130904119};
            styleable_Xh = new int[]{2130903471, 2130903754, 2130903755, 2130903756, 2130903796, 2130903798, 2130903799,
                    2130904089, 2130904090, 2130904091, 2130904109, 2130904110, 2130904111};
            styleable_li = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                    2130903122, 2130903123, 2130903124, 2130903197, 2130903300, 2130903301, 2130903475, 2130903569,
                    2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577,
                    2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585,
                    2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593,
                    2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601,
                    2130903602, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610,
                    2130903611, 2130903612, 2130903613, 2130903614, 2130903616, 2130903617, 2130903618, 2130903619,
                    2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903627, 2130903631, 2130903709,
                    2130903713, 2130903718, 2130903722};
            styleable_Kj = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903366, 2130903368, 2130903714,
                    2130903897};
            styleable_Uj = new int[]{16842931, 16842996, 16842997, 16843137};
            styleable_Zj = new int[]{2130903514, 2130903518};
            styleable_ck = new int[]{16843436, 16843437};
            styleable_fk = new int[]{2130903109, 2130903110, 2130903111, 2130903112};
            styleable_kk = new int[]{2130903676, 2130903677, 2130903678, 2130903679, 2130903680};
            styleable_qk = new int[]{16843296};
            styleable_sk = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903116, 2130903117,
                    2130903327, 2130903390, 2130903496, 2130903498, 2130903499, 2130903500, 2130903502, 2130903503,
                    2130903866, 2130903888, 2130903891, 2130903939, 2130903940};
            styleable_Ok = new int[]{2130903199, 2130903882, 2130903906};
            styleable_Sk = new int[]{16843277, 2130903352, 2130903353, 2130903354, 2130903355, 2130903767, 2130903852, 2130904131,
                    2130904132, 2130904133};
            styleable_dl = new int[]{16843191, 16843192, 16843193, 16843194, 2130903526, 2130903535, 2130903536, 2130903543,
                    2130903544, 2130903548};
            styleable_ol = new int[]{16843237, 2130903182, 2130903201, 2130903203, 2130903204, 2130903205, 2130903866, 2130903888,
                    2130903891, 2130903933, 2130903939, 2130903940};
            // styleable_Bl and styleable_El are identical two-entry arrays, so the same indices 0
            // and 1 work for both.
            styleable_Bl = new int[]{2130903169, 2130904103};
            styleable_El = new int[]{2130903169, 2130904103};
            styleable_Hl = new int[]{2130903888, 2130903891};
            styleable_Kl = new int[]{16843958, 16844159, 2130903635};
            styleable_Ol = new int[]{16842804, 16844159, 2130903635};
            styleable_Sl = new int[]{2130903240, 2130903550};
            styleable_Vl = new int[]{2130903761, 2130903944, 2130904052};
            styleable_Zl = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            styleable_gm = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                    16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903085, 2130903304,
                    2130903502, 2130903503, 2130903795, 2130903895, 2130904070};
            styleable_Em = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903841, 2130903941};
            styleable_Om = new int[]{2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728};
            styleable_Vm = new int[]{2130903088, 2130903089, 2130903373, 2130903751, 2130903753, 2130903821, 2130903845,
                    2130903846, 2130903847, 2130904085};
            styleable_gn = new int[]{2130903797, 2130903800};
            styleable_jn = new int[]{2130903094, 2130903340, 2130903561, 2130903729, 2130903752, 2130903899};
            styleable_qn = new int[]{2130903356, 2130903562};
            styleable_tn = new int[]{2130903984, 2130903985, 2130903986};
            styleable_xn = new int[]{2130903116, 2130903390, 2130903525, 2130903530, 2130903531, 2130903534, 2130903546,
                    2130903547, 2130903548, 2130903554, 2130903715};
            styleable_Jn = new int[]{2130903478, 2130903716};
            styleable_Mn = new int[]{16842964, 16842973, 16843039, 2130903390, 2130903478, 2130903525, 2130903527, 2130903529,
                    2130903530, 2130903531, 2130903532, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539,
                    2130903540, 2130903541, 2130903545, 2130903548, 2130903715, 2130903888, 2130903891};
            styleable_ko = new int[]{2130903237, 2130903983};
            styleable_no = new int[]{2130903099, 2130903370, 2130903371, 2130903372, 2130903634, 2130903704, 2130903712,
                    2130903757, 2130903765, 2130903802, 2130903867, 2130903917, 2130903918, 2130903919, 2130903920,
                    2130903921, 2130904071, 2130904072, 2130904073};
            styleable_Ho = new int[]{16843126, 16843465, 2130903803};
            // A single-attribute array: the only valid index is 0.
            styleable_Lo = new int[]{2130903930};
            styleable_No = new int[]{16842972, 16843551, 2130903603, 2130903752, 2130904112};
            styleable_To = new int[]{2130903699};
            styleable_Vo = new int[]{2130903720, 2130904105};
            styleable_Yo = new int[]{2130903805, 2130903811};
            styleable_bp = new int[]{16842948, 16842987, 16842993, 2130903431, 2130903432, 2130903433, 2130903434, 2130903435,
                    2130903563, 2130903865, 2130903912, 2130903923};
            styleable_op = new int[]{2130903522};
            styleable_qp = new int[]{2130903132};
            styleable_sp = new int[]{16842970, 16843039, 16843296, 16843364, 2130903242, 2130903295, 2130903357, 2130903474,
                    2130903504, 2130903560, 2130903848, 2130903849, 2130903876, 2130903877, 2130903942, 2130903951,
                    2130904113};
            styleable_Kp = new int[]{2130903322, 2130903323, 2130903324, 2130903325, 2130903326, 2130903328, 2130903329,
                    2130903330, 2130903331, 2130903332};
            styleable_Vp = new int[]{2130903311, 2130903312, 2130903313, 2130903314, 2130903315, 2130903316, 2130903317,
                    2130903888, 2130903891, 2130903939, 2130903940};
            styleable_hq = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903476, 2130903477, 2130903552,
                    2130903553, 2130904034, 2130904035, 2130904036, 2130904037, 2130904038, 2130904042, 2130904043,
                    2130904044, 2130904048, 2130904075, 2130904076, 2130904077, 2130904079};
            styleable_Eq = new int[]{2130903909, 2130903910, 2130903911};
            styleable_Iq = new int[]{16843039, 2130903076, 2130903092, 2130903113, 2130903116, 2130903117, 2130903390, 2130903705};
            styleable_Rq = new int[]{16842930, 16843126, 16843131, 16843362, 2130903836};
            styleable_Xq = new int[]{16842960, 2130903302};
            styleable_ar = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            styleable_hr = new int[]{16843161};
            styleable_jr = new int[]{2130903358};
            styleable_lr = new int[]{16843044, 16843045, 16843074, 2130903900, 2130903916, 2130903952, 2130903953, 2130903955,
                    2130904039, 2130904040, 2130904041, 2130904074, 2130904081, 2130904082};
            styleable_Ar = new int[]{2130904103};
            styleable_Cr = new int[]{16842754, 16842994, 16843087};
            styleable_Gr = new int[]{2130903956, 2130903957, 2130903958, 2130903959, 2130903960, 2130903961, 2130903962,
                    2130903963, 2130903964, 2130903965, 2130903966, 2130903967, 2130903968, 2130903969, 2130903970,
                    2130903971, 2130903972, 2130903973, 2130903974, 2130903975, 2130903976, 2130903977, 2130903978,
                    2130903980, 2130903981, 2130903982};
            styleable_hs = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                    16843108, 16843692, 16844165, 2130903458, 2130903467, 2130903987, 2130904021};
            styleable_ys = new int[]{2130904019};
            styleable_As = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130903145, 2130903146, 2130903147,
                    2130903148, 2130903149, 2130903150, 2130903151, 2130903152, 2130903153, 2130903154, 2130903155,
                    2130903333, 2130903334, 2130903335, 2130903336, 2130903337, 2130903338, 2130903395, 2130903396,
                    2130903397, 2130903398, 2130903399, 2130903400, 2130903404, 2130903405, 2130903406, 2130903407,
                    2130903408, 2130903409, 2130903410, 2130903413, 2130903480, 2130903481, 2130903482, 2130903483,
                    2130903488, 2130903489, 2130903490, 2130903491, 2130903816, 2130903817, 2130903818, 2130903819,
                    2130903820, 2130903829, 2130903830, 2130903831, 2130903838, 2130903839, 2130903840, 2130903888,
                    2130903891, 2130903925, 2130903926, 2130903927, 2130903928, 2130903929, 2130903948, 2130903949,
                    2130903950};
            styleable_Ot = new int[]{16842804, 2130903401, 2130903402};
            styleable_St = new int[]{16842927, 16843072, 2130903163, 2130903250, 2130903251, 2130903305, 2130903306, 2130903307,
                    2130903308, 2130903309, 2130903310, 2130903654, 2130903655, 2130903706, 2130903715, 2130903759,
                    2130903760, 2130903836, 2130903943, 2130903945, 2130903946, 2130904051, 2130904055, 2130904056,
                    2130904057, 2130904058, 2130904059, 2130904060, 2130904061, 2130904062};
            styleable_xu = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903116};
            styleable_Fu = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                    16843770, 16843840, 2130904083};
            styleable_Su = new int[]{16842960, 2130903106, 2130903298, 2130903299, 2130903386, 2130903562, 2130903749, 2130903821,
                    2130903924, 2130904084, 2130904086};
            styleable_ev = new int[]{2130903302, 2130903861, 2130903862, 2130903863, 2130903864};
            styleable_kv = new int[]{16842752, 16842970, 2130903807, 2130903810, 2130904031};
            styleable_qv = new int[]{16842964, 2130903116, 2130903117};
            // A single-attribute array: the only valid index is 0.
            styleable_uv = new int[]{16842948};
            styleable_wv = new int[]{16842960, 16842994, 16842995};
        }
    }

    // String resource ids.
    public static final class StringId {
        /**
         * These are whole resource ids, unlike the attr_ positions above. They are consecutive
         * (2131951619 to 2131951623), and each is a compile-time constant. Code compiled against
         * them inlines the number, so changing a value here needs all users rebuilt.
         */
        public static final int stringA = 2131951619;
        public static final int stringB = 2131951620;
        public static final int stringC = 2131951621;
        public static final int stringD = 2131951622;
        public static final int stringE = 2131951623;
    }
}
